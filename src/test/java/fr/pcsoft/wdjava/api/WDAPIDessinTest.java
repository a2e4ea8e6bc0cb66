/*
 * Robolectric tests for the drawing functions of WDAPIDessin. The helpers build a known 20 x 20
 * image, half black and half white, and read pixels back from the bitmap behind a WDImage.
 * ouvreInterventions starts the app's launcher activity and then the interventions window, and
 * PersistenceTest reuses it. The tests cover copying a field or the window to an image, contrast,
 * blur, frames, straightening a quadrilateral, and mapping rectangles between an image field and
 * its image.
 */
package fr.pcsoft.wdjava.api;

import static fr.pcsoft.wdjava.api.WDAPIDessin.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.jaltarel.fr.wdgen.GWDFFEN_Interventions;
import com.jaltarel.fr.wdgen.GWDPinterplan;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.ui.cadre.WDCadreWL;
import fr.pcsoft.wdjava.ui.champs.ChampView;
import fr.pcsoft.wdjava.ui.champs.image.ChampImage;
import fr.pcsoft.wdjava.ui.dessin.WDFond;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.dessin.WDPolygone;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap pixels and Canvas drawing real, and every pixel assertion here
 * depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDAPIDessinTest {
	/** 20 x 20: black on the left half, white on the right half. */
	private static WDImage image() {
		Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 20; y++)
				b.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
		return new WDImage(b);
	}

	private static Bitmap bmp(WDObjet img) {
		// The cast makes a test fail with ClassCastException if a drawing function returns
		// anything but a WDImage.
		return ((WDImage) img).getImagePeintre(0, false).getBitmap();
	}

	private static int px(WDObjet img, int x, int y) {
		return bmp(img).getPixel(x, y);
	}

	/** Starts the app, then opens FEN_Interventions; gives BTN_Creer's view. */
	public static View ouvreInterventions() {
		Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		// Idling the main looper runs the work the launcher posted before the window's activity is
		// built.
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildActivity(GWDFFEN_Interventions.WDActiviteFenetre.class).setup();
		// The button is read from the window object held by the app instance, and getCompConteneur
		// gives the Android view that was laid out.
		return ((ChampView) GWDPinterplan.getInstance().mWD_FEN_Interventions.mWD_BTN_Creer).getCompConteneur();
	}

	@Test public void copieImageChampDonneLesPixelsDuBouton() {
		View v = ouvreInterventions();
		Bitmap b = bmp(dCopieImageChamp(GWDPinterplan.getInstance().mWD_FEN_Interventions.mWD_BTN_Creer));
		Bitmap attendu = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		// The expected bitmap is the button view drawn into a bitmap of its own size, and sameAs
		// compares size, configuration and every pixel.
		v.draw(new Canvas(attendu));
		assertTrue(v.getWidth() > 0 && b.sameAs(attendu));
	}

	@Test public void copieImageFenetreAUneTailleDeFenetre() {
		// The window copy must match the size of the activity's content frame, found through the
		// root view.
		View v = ouvreInterventions().getRootView().findViewById(android.R.id.content);
		Bitmap b = bmp(dCopieImageFenetre());
		assertEquals(v.getWidth() + "x" + v.getHeight(), b.getWidth() + "x" + b.getHeight());
	}

	@Test(expected = WDException.class) public void copieImageChampRefuseUnTexte() {
		// A text naming the field is not accepted in place of the field object, so a WDException
		// is expected.
		dCopieImageChamp(new WDChaineU("BTN_Creer"));
	}

	@Test public void contrasteBorneA100() {
		Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.rgb(100, 100, 100));
		WDImage img = new WDImage(b), dest = image();
		// The three-argument form writes into dest and leaves img untouched, as the check on img
		// below shows.
		assertTrue(dModifieContraste(img, 150, dest).getBoolean());
		// 100 doubles the spread twice: 128 + (100 - 128) * 4 = 16; 150 would give 0
		assertEquals(Color.rgb(16, 16, 16), px(dest, 0, 0));
		assertEquals(Color.rgb(100, 100, 100), px(img, 0, 0));
		// Without a destination, the contrast change is applied to img itself.
		assertTrue(dModifieContraste(img, 150).getBoolean());
		assertEquals(Color.rgb(16, 16, 16), px(img, 1, 1));
	}

	@Test public void flouTouteLImageOuDansLeRectangle() {
		WDImage img = image();
		dFlou(img, new WDEntier4(5));
		// With radius 5, pixel x=9 reaches the white pixels from x=10 and changes, while x=0 only
		// reaches up to x=5, all black, so it stays black.
		assertNotEquals(Color.BLACK, px(img, 9, 15));
		assertEquals(Color.BLACK, px(img, 0, 15));
		img = image();
		// The rectangle is x, y, width, height, so it covers rows 0 to 9 only. Pixel (9,5) inside
		// it is blurred and (9,15) below it keeps its black.
		dFlou(img, new WDRectangle(0, 0, 20, 10));
		assertNotEquals(Color.BLACK, px(img, 9, 5));
		assertEquals(Color.BLACK, px(img, 9, 15));
		// The form taking only a rectangle is called with no image, and the test checks only that
		// it does not throw.
		dFlou(new WDRectangle(0, 0, 5, 5));
	}

	@Test public void cadreEtFond() {
		WDImage img = image();
		dCadre(img, new WDRectangle(2, 2, 6, 6), new WDCadreWL(), new WDFond(rvb(255, 0, 0)));
		// The rectangle spans x 2 to 7. Its inside (4,4) turns red, while its edge column x=2
		// stays black, so the red fill stays inside the frame.
		assertEquals(Color.RED, px(img, 4, 4));
		assertEquals(Color.BLACK, px(img, 2, 5));
		// With no frame or background given, on the white half the edge (12,5) becomes black and
		// the inside (14,5) stays white, so the default background paints nothing.
		dCadre(img, new WDRectangle(12, 2, 6, 6));
		assertEquals(Color.BLACK, px(img, 12, 5));
		assertEquals(Color.WHITE, px(img, 14, 5));
	}

	@Test public void redresseLeQuadrilatereSurLImage() {
		WDImage img = image();
		// The quadrilateral is the white right half. Straightening it onto the whole image turns
		// the formerly black pixel (2,10) white.
		assertTrue(dRedresse(img, new WDPolygone(new Point(10, 0), new Point(20, 0), new Point(20, 20), new Point(10, 20))).getBoolean());
		assertEquals(Color.WHITE, px(img, 2, 10));
		try {
			// An integer in place of a polygon matches no syntax of dRedresse, and the error
			// message names AUCUNE_SYNTAXE.
			dRedresse(img, new WDEntier4(3));
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage().contains("AUCUNE_SYNTAXE"));
		}
	}

	@Test public void coordonneesChampImage() {
		// A 100 x 100 bitmap in a 200 x 100 view keeps a 1:1 scale under ImageView's default
		// FIT_CENTER and is centred with a 50 px left margin.
		ImageView v = new ImageView(RuntimeEnvironment.getApplication());
		v.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		v.layout(0, 0, 200, 100);
		ChampImage champ = new ChampImage(v);
		// Image rectangle (0,0,100,50) becomes (50,0,100,50) in field coordinates, and the reverse
		// call must bring it back.
		WDRectangle r = (WDRectangle) coordonneeImageVersChampImage(champ, new WDRectangle(0, 0, 100, 50));
		assertEquals("50,0,100,50", r.getXCoord() + "," + r.getYCoord() + "," + r.getWidth() + "," + r.getHeight());
		r = (WDRectangle) coordonneeChampImageVersImage(champ, r);
		assertEquals("0,0,100,50", r.getXCoord() + "," + r.getYCoord() + "," + r.getWidth() + "," + r.getHeight());
	}
}
