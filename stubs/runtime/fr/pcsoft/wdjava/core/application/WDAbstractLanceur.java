// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * The MAIN activity: builds the project, shows its splash screen, then starts the project
 * (resources, associated files, collections, project code) and opens its first window.
 */
public abstract class WDAbstractLanceur extends Activity {
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDProjet projet;
		IWDSplashScreen splash;
		try {
			projet = getClasseProjet().getDeclaredConstructor().newInstance();
			splash = (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		setContentView(creerSplash(splash));
		// the splash is drawn before the project starts
		new Handler(Looper.getMainLooper()).post(() -> demarrer(projet));
	}

	private LinearLayout creerSplash(IWDSplashScreen s) {
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		IWDDegrade degrade = s.getFondDegrade();
		if (degrade != null) l.setBackground(degrade.creerFond());
		else l.setBackgroundColor(Color.BLACK | s.getCouleurFond());
		if (s.getIdLogo() != 0) {
			ImageView logo = new ImageView(this);
			logo.setImageResource(s.getIdLogo());
			l.addView(logo);
		}
		for (int id : new int[] {s.getIdNomApplication(), s.getIdMessageChargement(), s.getIdInfoVersion()}) {
			if (id == 0) continue;
			TextView t = new TextView(this);
			t.setText(id);
			t.setTextColor(Color.BLACK | s.getCouleurLibelle());
			l.addView(t);
		}
		if (s.isAvecAnimationChargement()) l.addView(new ProgressBar(this));
		return l;
	}

	private void demarrer(WDProjet projet) {
		projet.declarerRessources();
		WDAPIFichier.extraireFichiersAssocies();
		projet.initCollections();
		projet.trtInitProjet();
		startActivity(new Intent(this, projet.getPremiereFenetre().getClasseActivite()));
		finish();
	}
}
