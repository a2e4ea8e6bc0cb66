// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** Named sockets. Nothing in the project opens one, so every name is unknown. */
public class WDAPISocket {
	public static WDObjet socketLit(String nom, boolean attente, WDEntier4 delai) {
		throw inconnue(nom);
	}

	public static WDObjet socketClientInfo(String nom, int info) {
		throw inconnue(nom);
	}

	private static WDException inconnue(String nom) {
		return new WDException(Messages.getMessage("#SOCKET_INCONNUE", nom));
	}
}
