// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

/** Multi-line edit field. */
public class WDChampSaisieMultiLigne extends WDChampSaisie {
	@Override
	protected View creerVue(Context ctx, Cellule c) {
		EditText e = creerSaisie(ctx, c);
		e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		e.setGravity(Gravity.TOP | Gravity.START);
		e.setTag(e.getKeyListener());
		return e;
	}
}
