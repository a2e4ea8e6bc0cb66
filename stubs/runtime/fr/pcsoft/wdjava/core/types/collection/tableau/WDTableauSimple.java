// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import java.util.ArrayList;
import java.util.List;

/** One-dimension array whose elements have the given type. */
public class WDTableauSimple extends WDObjet {
	private final int typeElement;
	private final List<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int dimensions, int[] tailles, int options, int typeElement, int options2) { this.typeElement = typeElement; }

	@Override public void setValeur(WDObjet v) {
		elements.clear();
		for (WDObjet e : ((WDSerie) v).elements) elements.add(WDParametre.traiterParametre(e, elements.size() + 1, true, typeElement));
	}
}
