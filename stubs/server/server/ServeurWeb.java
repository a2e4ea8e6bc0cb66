// Stand-in of the remote web service, written from its callers.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The web service the synchronisation procedures call: the scripts of /sg/ over HTTP on port 80
 * and file uploads over FTP on port 21 (user FTP_USER / FTP_PASSWORD), both on the loopback address.
 * Its data folder holds one file per record kind ({@code <kind>.xml}, records written one after the
 * other as {@code <kind>..</kind>}); uploads land in {@code public_html/sg/}. Answers are in Windows-1252.
 */
public final class ServeurWeb {
	static final Charset ANSI = Charset.forName("windows-1252");
	private static final Pattern ITEM = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
	/** script -> record kind, then pairs (query parameter, record item) that filter the list. */
	private static final Map<String, String[]> SCRIPTS = Map.of(
		"gere_chantier.php", new String[] {"chantier", "societe", "ik_societe", "chantier", "id_chantier"},
		"gere_client.php", new String[] {"client", "societe", "ik_societe", "ik_client", "id_client"},
		"gere_intervenant.php", new String[] {"interv", "societe", "ik_societe"},
		"gere_conduc.php", new String[] {"conduc", "societe", "ik_societe"},
		"gere_texte.php", new String[] {"texto", "societe", "ik_societe"},
		"gere_rdv2.php", new String[] {"rdv", "societe", "ik_societe", "id_rdv", "id_rdv"},
		"gere_intervention.php", new String[] {"intervention", "societe", "ik_societe", "ik_chantier", "ik_chantier"},
		"gere_socket.php", new String[] {"socket", "societe", "ik_societe"},
		"gere_messages.php", new String[] {"message"});

	public final File dossier;
	private HttpServer http;
	private FtpServer ftp;

	public ServeurWeb(File dossier) {
		this.dossier = dossier;
		new File(dossier, "public_html/sg").mkdirs();
	}

	public ServeurWeb demarre() throws Exception {
		InetAddress ici = InetAddress.getLoopbackAddress();
		http = HttpServer.create(new InetSocketAddress(ici, 80), 0);
		http.createContext("/sg/", this::repond);
		http.start();
		FtpServerFactory f = new FtpServerFactory();
		ListenerFactory l = new ListenerFactory();
		l.setServerAddress(ici.getHostAddress());
		l.setPort(21);
		f.addListener("default", l.createListener());
		BaseUser u = new BaseUser();
		u.setName("FTP_USER");
		u.setPassword("FTP_PASSWORD");
		u.setHomeDirectory(dossier.getAbsolutePath());
		u.setAuthorities(List.<Authority>of(new WritePermission()));
		f.getUserManager().save(u);
		ftp = f.createServer();
		ftp.start();
		return this;
	}

	public void arrete() {
		if (http != null) http.stop(0);
		if (ftp != null) ftp.stop();
		http = null;
		ftp = null;
	}

	private void repond(HttpExchange x) throws IOException {
		String script = x.getRequestURI().getPath().substring(4);
		String[] s = SCRIPTS.get(script);
		Map<String, String> q = new HashMap<>();
		String brute = x.getRequestURI().getRawQuery();
		for (String p : brute == null ? new String[0] : brute.split("&")) {
			int i = p.indexOf('=');
			if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		String action = q.getOrDefault("action", ""), corps;
		if (s == null) corps = null;
		else if (action.equalsIgnoreCase("l")) corps = liste(s, q);
		else if (action.equals("C")) corps = cree(s[0], q.getOrDefault("fichier", ""));
		else if (action.equals("s") && s[0].equals("intervention")) corps = supprime(q.getOrDefault("idauto", ""));
		else corps = null;
		byte[] b = (corps == null ? "inconnu" : corps).getBytes(ANSI);
		x.getResponseHeaders().set("Content-Type", "text/xml; charset=windows-1252");
		x.sendResponseHeaders(corps == null ? 404 : 200, b.length == 0 ? -1 : b.length);
		try (OutputStream o = x.getResponseBody()) { o.write(b); }
	}

	/** The records of the script's kind whose items equal the query values given for them (a record without the item is kept). */
	private String liste(String[] s, Map<String, String> q) throws IOException {
		StringBuilder r = new StringBuilder();
		for (String e : enregistrements(s[0])) {
			Map<String, String> items = items(e);
			boolean garde = true;
			for (int i = 1; i + 1 < s.length; i += 2) {
				String v = q.get(s[i]);
				if (v != null && !v.isBlank() && items.containsKey(s[i + 1])) garde &= egal(v, items.get(s[i + 1]));
			}
			if (garde) r.append(e).append("\r\n");
		}
		return r.length() == 0 && s[0].equals("socket") ? "nan" : r.toString();
	}

	/** Stores the uploaded file as a new record: an intervention gets a new id_auto and a dashed date. */
	private synchronized String cree(String genre, String fichier) throws IOException {
		File f = new File(dossier, "public_html/sg/" + new File(fichier).getName());
		if (!f.isFile()) return "fichier absent";
		String t = texte(Files.readAllBytes(f.toPath()));
		if (genre.equals("intervention")) {
			Map<String, String> it = items(t);
			int id = 0;
			for (String e : enregistrements(genre)) id = Math.max(id, (int) Double.parseDouble(items(e).getOrDefault("id_auto", "0")));
			String[] d = it.getOrDefault("datedit", "").split("[/-]");
			String date = d.length == 3 ? String.format("%04d-%02d-%02d", Integer.parseInt(d[0].trim()), Integer.parseInt(d[1].trim()), Integer.parseInt(d[2].trim())) : "";
			t = "<intervention><id_auto>" + (id + 1) + "</id_auto><ik_societe>" + it.get("ik_societe") + "</ik_societe><ik_chantier>" + it.get("ik_chantier")
				+ "</ik_chantier><ik_intervenant>" + it.get("ik_intervenant") + "</ik_intervenant><datedit>" + date + "</datedit><texte>" + it.get("texte") + "</texte></intervention>";
		}
		Files.writeString(fichier(genre).toPath(), t.trim() + "\r\n", StandardCharsets.UTF_8, java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
		return "aknoledge";
	}

	private synchronized String supprime(String id) throws IOException {
		StringBuilder r = new StringBuilder();
		for (String e : enregistrements("intervention")) if (!egal(id, items(e).getOrDefault("id_auto", ""))) r.append(e).append("\r\n");
		Files.writeString(fichier("intervention").toPath(), r, StandardCharsets.UTF_8);
		return "ok";
	}

	private File fichier(String genre) {
		return new File(dossier, genre + ".xml");
	}

	/** The records {@code <kind>..</kind>} of the kind's file (none when it is absent). */
	private List<String> enregistrements(String genre) throws IOException {
		List<String> r = new ArrayList<>();
		File f = fichier(genre);
		if (!f.isFile()) return r;
		Matcher m = Pattern.compile("<" + genre + ">.*?</" + genre + ">", Pattern.DOTALL).matcher(Files.readString(f.toPath(), StandardCharsets.UTF_8));
		while (m.find()) r.add(m.group());
		return r;
	}

	private static Map<String, String> items(String e) {
		Map<String, String> r = new HashMap<>();
		for (Matcher m = ITEM.matcher(e); m.find(); ) r.putIfAbsent(m.group(1), m.group(2).trim());
		return r;
	}

	/** Equal as text, or as numbers when both are numbers ("12" and "12.000000"). */
	private static boolean egal(String a, String b) {
		a = a.trim();
		b = b.trim();
		if (a.equals(b)) return true;
		try { return Double.parseDouble(a) == Double.parseDouble(b); } catch (NumberFormatException e) { return false; }
	}

	/** An uploaded file's text: UTF-8 when it decodes as such, else Windows-1252. */
	private static String texte(byte[] b) {
		try { return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString(); } catch (CharacterCodingException e) { return new String(b, ANSI); }
	}
}
