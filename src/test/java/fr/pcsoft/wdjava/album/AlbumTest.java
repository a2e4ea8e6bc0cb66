package fr.pcsoft.wdjava.album;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.jaltarel.fr.wdgen.GWDFFEN_tmp;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The test plays the device (permissions, storage), the gallery app (the chooser's answer) and the media store. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	/**
	 * Content written for each picked photo and each exported file; tests compare copies with it
	 * byte for byte.
	 */
	static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13 };
	/**
	 * Static because Robolectric creates the provider instance, not the test; setup clears it.
	 */
	static final List<String> scans = new ArrayList<>();
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> recus = new ArrayList<>();
	private Activity ecran;

	/** A screen of the app (an empty window) from which the album opens. */
	public static class Ecran extends WDActivite {
		/**
		 * The activity's window is a GWDFFEN_tmp instance.
		 */
		private final WDFenetre fenetre = new GWDFFEN_tmp();

		protected WDFenetre getFenetre() {
			return fenetre;
		}
	}

	/** Describes the picked item ("galerie") and serves the media store ("media"). */
	public static class Galerie extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
			String seg = uri.getLastPathSegment();
			// Returns one DATA row. For the media authority it builds a Movies path from the first
			// selection argument, so "7" gives /sdcard/Movies/v7.mp4. For galerie it returns the
			// last path segment when that contains a colon, as "video:7" does, and null otherwise,
			// as for "photo".
			c.addRow(new Object[] { "media".equals(uri.getAuthority()) ? "/sdcard/Movies/v" + args[0] + ".mp4" : seg.contains(":") ? seg : null });
			return c;
		}

		public Bundle call(String method, String arg, Bundle extras) {
			// Each provider call records its method name; the export test waits until two are
			// logged.
			scans.add(method);
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(Galerie.class, "galerie");
		Robolectric.setupContentProvider(Galerie.class, "media");
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://galerie/photo"), () -> new ByteArrayInputStream(PNG));
		shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The project object is created before the activity is built.
		new com.jaltarel.fr.wdgen.GWDPinterplan();
		ecran = Robolectric.buildActivity(Ecran.class).setup().get();
		// Cleared after setup so that calls made while building the activity are not counted.
		scans.clear();
	}

	private void galerie(String type) {
		// Makes an ACTION_GET_CONTENT intent of the given MIME type resolvable; without it,
		// selection fails with NO_APPLICATION_ALBUM.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType(type), new ResolveInfo());
	}

	/** The gallery answers the chooser. */
	private void repond(int code, String uri) {
		// Takes the next intent started for a result and returns the code with the given data URI.
		// It then idles the main looper, because in Robolectric the result is delivered only when
		// the looper runs.
		Intent choix = shadowOf(ecran).getNextStartedActivityForResult().intent;
		shadowOf(ecran).receiveResult(choix, code, new Intent().setData(Uri.parse(uri)));
		shadowOf(getMainLooper()).idle();
	}

	private void choisit(int type) throws MediaException {
		// The callback keeps the first parameter's string, so recus holds one entry per completed
		// selection.
		Album.select(type, p -> recus.add(p[0].getString()));
	}

	@Test
	public void choixDUneImageRendUneCopie() throws Exception {
		galerie("image/*");
		choisit(Album.TYPE_IMAGE);
		// Starting a selection registers a receiver for fr.pcsoft.wdandroid.ACTION_ALBUM with the
		// RECEIVER_NOT_EXPORTED flag.
		assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.intentFilter.hasAction("fr.pcsoft.wdandroid.ACTION_ALBUM") && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
		repond(Activity.RESULT_OK, "content://galerie/photo");
		assertTrue(recus.get(0).endsWith(".png"));
		assertArrayEquals(PNG, Files.readAllBytes(new File(recus.get(0)).toPath()));
	}

	@Test
	public void choixDUneVideoAnnuleOuImpossible() throws Exception {
		assertTrue(assertThrows(MediaException.class, () -> choisit(Album.TYPE_VIDEO)).getMessage().contains("NO_APPLICATION_ALBUM"));
		galerie("video/*");
		choisit(Album.TYPE_VIDEO);
		repond(Activity.RESULT_OK, "content://galerie/video:7");
		assertEquals("/sdcard/Movies/v7.mp4", recus.get(0));
		choisit(Album.TYPE_VIDEO);
		repond(Activity.RESULT_CANCELED, "content://galerie/video:7");
		// A cancelled selection does not call back, so recus still holds only the video path.
		assertEquals(1, recus.size());
		shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
		// With write permission denied, selecting fails with error code 101794.
		assertEquals(101794, assertThrows(MediaException.class, () -> choisit(Album.TYPE_VIDEO)).getCodeErreur());
	}

	@Test
	public void choixBloquantDepuisUnAutreFil() throws Exception {
		List<Object> fin = new ArrayList<>();
		Thread fil = choixBloquant(Album.TYPE_IMAGE, fin);
		while (fil.isAlive())
			attend();
		// With no gallery registered, the blocking select ends by throwing ERR_SELECT_ALBUM; the
		// thread's result is read only after it has died.
		assertTrue(((MediaException) fin.get(0)).getMessage().startsWith("ERR_SELECT_ALBUM"));
		galerie("image/*");
		fil = choixBloquant(Album.TYPE_IMAGE, fin);
		// Waits for the thread's select to start the chooser before answering it.
		while (shadowOf(ecran).peekNextStartedActivityForResult() == null)
			attend();
		repond(Activity.RESULT_OK, "content://galerie/photo");
		// The join is bounded at 5 seconds, so a select that never returns fails the test at the
		// next line instead of hanging it.
		fil.join(5000);
		assertArrayEquals(PNG, Files.readAllBytes(new File((String) fin.get(1)).toPath()));
	}

	private static Thread choixBloquant(int type, List<Object> fin) {
		// Runs the blocking Album.select on its own thread and appends either the returned path or
		// the MediaException to fin, in completion order.
		Thread fil = new Thread(() -> {
			try {
				fin.add(Album.select(type));
			} catch (MediaException e) {
				fin.add(e);
			}
		});
		fil.start();
		return fil;
	}

	private static void attend() throws InterruptedException {
		// Idles the main looper and pauses briefly, so work posted to it by other threads gets
		// run.
		shadowOf(getMainLooper()).idle();
		Thread.sleep(10);
	}

	@Test
	public void sauvegardeDansLaGalerie() throws Exception {
		File photo = new File(app.getCacheDir(), "photo.jpg"), pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		Files.write(photo.toPath(), PNG);
		AlbumExport.save(new WDChaine(photo.getPath()));
		AlbumExport.save(new WDChaine(photo.getPath()));
		// Saving the same name twice keeps both files: photo.jpg, then photo_1.jpg.
		assertTrue(new File(pictures, "photo.jpg").exists() && new File(pictures, "photo_1.jpg").exists());
		// Waits up to 200 rounds of about 10 ms each for the two scan calls.
		for (int i = 0; i < 200 && scans.size() < 2; i++)
			attend();
		assertEquals(2, scans.size());
		File clip = new File(app.getCacheDir(), "clip.mp4");
		Files.write(clip.toPath(), PNG);
		AlbumExport.save(new WDChaine(clip.getPath()));
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4").exists());
		// Saving a WDImage bitmap creates exactly one file in Pictures whose name starts with
		// image and ends in .png.
		AlbumExport.save(new WDImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		assertEquals(1, pictures.list((d, n) -> n.startsWith("image") && n.endsWith(".png")).length);
	}

	@Test
	public void sauvegardeRefusee() throws Exception {
		File texte = new File(app.getCacheDir(), "notes.txt");
		Files.write(texte.toPath(), PNG);
		// An existing file with an unrecognised extension is refused with EXTENSION_NON_RECONNUE;
		// a path ending in .jpg that does not exist gives FICHIER_INEXISTANT.
		assertTrue(assertThrows(MediaException.class, () -> AlbumExport.save(new WDChaine(texte.getPath()))).getMessage().startsWith("EXTENSION_NON_RECONNUE"));
		assertTrue(assertThrows(MediaException.class, () -> AlbumExport.save(new WDChaine(texte.getPath() + ".jpg"))).getMessage().startsWith("FICHIER_INEXISTANT"));
		shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
		// After read permission is denied, the same .txt path fails with a FileException code
		// 101794 instead of the extension error.
		assertEquals(101794, assertThrows(FileException.class, () -> AlbumExport.save(new WDChaine(texte.getPath()))).getCodeErreur());
	}
}
