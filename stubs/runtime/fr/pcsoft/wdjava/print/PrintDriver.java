// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.ui.dessin.peintre.Style;
import java.io.InputStream;

/** A print driver: shapes, text, images, fonts, pages and properties. */
public interface PrintDriver {
	/** Told of the driver's events. */
	interface PrintListener {}

	void A(double x, double y, double l, double h, double trait, WDCouleur c, Style.Line styleTrait, Style.Fill styleFond) throws PrintException;
	void B(double x, double y, double l, double h);
	int C(String texte, double x, double y, double l, double h, int alignement, int options) throws PrintException;
	double a();
	void b() throws PrintException;
	void b(int mode) throws PrintException;
	String c();
	boolean c(String texte) throws PrintException;
	boolean d();
	double e();
	WDObjet f(int indice);
	PrintFont f();
	int g();
	String h(boolean b);
	double i();
	void i(String texte, int option) throws PrintException;
	boolean j();
	double k();
	boolean k(int indice, WDObjet valeur);
	double l();
	double l(String texte);
	int m();
	boolean m(String nom) throws PrintException;
	void n(double x, double y, double l, double h, double trait, WDCouleur cTrait, WDCouleur cFond, Style.Line styleTrait, int modeFond, double rx, double ry) throws PrintException;
	void o() throws PrintException;
	void p(PrintFont police) throws PrintException;
	void q(ImagePeintre image, double x, double y, double l, double h) throws PrintException;
	PrintFont r(String nom, double taille, boolean gras, boolean italique, boolean souligne, boolean barre, int angle);
	void release();
	void s(double v);
	void t(PrintListener ecouteur);
	void u(Object image, double x, double y, double l, double h, int mode) throws PrintException;
	void v(double v);
	double w(String texte, double l, PrintFont police);
	void x(InputStream flux, int lImage, int hImage, long taille, double x, double y, double l, double h) throws PrintException;
	void y(double x, double y, double l, double h, double trait, WDCouleur cTrait, WDCouleur cFond, Style.Line styleTrait) throws PrintException;
	void z(Object image, double x, double y, double l, double h, double sx, double sy, double sl, double sh, int mode) throws PrintException;
}
