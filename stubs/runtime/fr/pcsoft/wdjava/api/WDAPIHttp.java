// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WDAPIHttp {
	private static String resultat = "";

	/** GETs the URL ("http://" added when it names no scheme); false, with the message kept, when it fails. */
	public static boolean HTTPRequete(String url) {
		resultat = "";
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url.contains("://") ? url : "http://" + url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			try (InputStream in = c.getInputStream()) {
				resultat = new String(in.readAllBytes(), WDChaineA.ANSI);
			}
			return true;
		} catch (Exception e) {
			WDErreurManager.setErreur("HTTPRequete " + url + " : " + e);
			return false;
		}
	}

	/** The body of the last request (sent in Windows-1252), as ANSI text. */
	public static WDObjet HTTPDonneResultat() {
		WDChaineA r = new WDChaineA();
		r.setValeur(resultat);
		return r;
	}
}
