// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/** FTP sessions on port 21, binary and passive; each is known by the id ftpConnecte returns. */
public class WDAPIFtp {
	private static final Map<Integer, FTPClient> SESSIONS = new HashMap<>();
	private static int dernier;

	/** The new session's id, or -1 with the message kept. */
	public static int ftpConnecte(String hote, String utilisateur, String motDePasse) {
		FTPClient c = new FTPClient();
		c.setConnectTimeout(10000);
		try {
			c.connect(hote, 21);
			if (!c.login(utilisateur, motDePasse)) throw new IOException(c.getReplyString().trim());
			c.enterLocalPassiveMode();
			c.setFileType(FTP.BINARY_FILE_TYPE);
			SESSIONS.put(++dernier, c);
			return dernier;
		} catch (IOException e) {
			echec("ftpConnecte " + hote + " : " + e);
			try { c.disconnect(); } catch (IOException ignored) { }
			return -1;
		}
	}

	public static boolean ftpRepEnCours(int id, String rep) {
		try {
			return session(id).changeWorkingDirectory(rep) || echec("ftpRepEnCours " + rep + " : " + session(id).getReplyString().trim());
		} catch (IOException e) {
			return echec("ftpRepEnCours " + rep + " : " + e);
		}
	}

	/** Sends a local file (a relative name is in fRepEnCours()) to the remote path. */
	public static WDObjet ftpEnvoie(int id, String local, String distant) {
		File f = new File(local);
		if (!f.isAbsolute()) f = new File(WDAPIFichier_Commun.fRepEnCours().getString(), local);
		try (InputStream in = new FileInputStream(f)) {
			return new WDBooleen(session(id).storeFile(distant, in) || echec("ftpEnvoie " + distant + " : " + session(id).getReplyString().trim()));
		} catch (IOException e) {
			return new WDBooleen(echec("ftpEnvoie " + local + " : " + e));
		}
	}

	public static void ftpDeconnecte(int id) {
		FTPClient c = SESSIONS.remove(id);
		if (c == null) return;
		try { c.logout(); c.disconnect(); } catch (IOException ignored) { }
	}

	private static FTPClient session(int id) throws IOException {
		FTPClient c = SESSIONS.get(id);
		if (c == null) throw new IOException("connexion FTP inconnue : " + id);
		return c;
	}

	private static boolean echec(String message) {
		WDErreurManager.setErreur(message);
		return false;
	}
}
