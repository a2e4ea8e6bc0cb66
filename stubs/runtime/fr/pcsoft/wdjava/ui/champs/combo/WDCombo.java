// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Combo box: a Spinner of its items; PROP_VALEURAFFICHEE is the selected item's text; a value selects the item of that text, or the first. */
public class WDCombo extends WDChamp {
	private List<String> elements = List.of();

	/** The items, one per line. */
	public void setContenuInitial(String contenu) {
		elements = Arrays.asList(contenu.split("\\r?\\n"));
		modele.texte = elements.get(0);
	}

	@Override
	protected View creerVue(Context ctx, Cellule c) {
		Spinner s = new Spinner(ctx, Spinner.MODE_DROPDOWN);
		s.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, elements));
		s.setSelection(Math.max(0, elements.indexOf(c.texte)));
		return s;
	}

	@Override
	protected String texte(Cellule c) {
		return c.vue instanceof Spinner ? String.valueOf(((Spinner) c.vue).getSelectedItem()) : c.texte;
	}

	@Override
	protected void ecrire(Cellule c, EWDPropriete p, WDObjet v) {
		super.ecrire(c, p, v);
		if (p == EWDPropriete.PROP_VALEUR && c.vue instanceof Spinner) ((Spinner) c.vue).setSelection(Math.max(0, elements.indexOf(c.texte)));
	}

	@Override
	protected WDObjet lire(Cellule c, EWDPropriete p) {
		return p == EWDPropriete.PROP_VALEURAFFICHEE ? new WDChaineU(texte(c)) : super.lire(c, p);
	}
}
