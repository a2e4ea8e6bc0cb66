/*
 * Implements PrintDriver with empty bodies and no fields, so an instance has no state. Calls can
 * therefore come in any order, any number of times. Every method that returns an object returns
 * null, so a caller using this driver must handle null fonts, strings and values.
 */
package printer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.PrintDriver;
import fr.pcsoft.wdjava.print.PrintFont;
import fr.pcsoft.wdjava.print.PrintException;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.dessin.peintre.Style;

import java.io.InputStream;

/**
 * Print driver in which every operation does nothing. Drawing calls return without output, queries
 * return 0, false or null, and no method actually throws PrintException.
 */
public class NullPrintDriver
	implements PrintDriver
{
	/**
	 * The parameters are ignored, and nothing is checked or drawn.
	 */
	@Override
	public void A(double x, double y, double width, double height, double lineWidth,
			WDCouleur color, Style.Line lineStyle, Style.Fill fillStyle)
		throws PrintException
	{
	}
	@Override
	public void B(double x, double y, double width, double height) {
	}
	@Override
	public int C(String text, double x, double y, double width, double height, int alignment, int options)
		throws PrintException
	{
		// Every int and double query gives 0, whatever the inputs.
		return 0;
	}
	@Override
	public double a() {
		return 0.0D;
	}
	@Override
	public void b()
			throws PrintException
	{
	}
	@Override
	public void b(int mode)
			throws PrintException
	{
	}
	@Override
	public String c() {
		// This and the other String queries return null, not an empty string.
		return null;
	}

	@Override
	public boolean c(String text)
			throws PrintException
	{
		// Every boolean method, including those taking a name or text, answers false.
		return false;
	}

	@Override
	public boolean d() {
		return false;
	}

	@Override
	public double e() {
		return 0.0D;
	}

	@Override
	public WDObjet f(int index) {
		return null;
	}

	@Override
	public PrintFont f() {
		return null;
	}

	@Override
	public int g() {
		return 0;
	}

	@Override
	public String h(boolean flag) {
		return null;
	}

	@Override
	public double i() {
		return 0.0D;
	}

	@Override
	public void i(String text, int option)
			throws PrintException
	{
	}

	@Override
	public boolean j() {
		return false;
	}

	@Override
	public double k() {
		return 0.0D;
	}

	@Override
	public boolean k(int index, WDObjet value) {
		return false;
	}

	@Override
	public double l() {
		return 0.0D;
	}

	@Override
	public double l(String text) {
		return 0.0D;
	}

	@Override
	public int m() {
		return 0;
	}

	@Override
	public boolean m(String name)
			throws PrintException
	{
		return false;
	}

	@Override
	public void n(double x, double y, double width, double height, double lineWidth, WDCouleur lineColor, WDCouleur fillColor, Style.Line lineStyle, int fillMode, double radiusX, double radiusY)
			throws PrintException
	{
	}

	@Override
	public void o()
			throws PrintException
	{
	}

	@Override
	public void p(PrintFont font)
			throws PrintException
	{
	}

	@Override
	public void q(fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre image, double x, double y, double width, double height)
			throws PrintException
	{
	}

	@Override
	public PrintFont r(String name, double size, boolean bold, boolean italic, boolean underline, boolean strikeout, int angle)
	{
		// No font object is created, so the font arguments are discarded and null is returned.
		return null;
	}

	/**
	 * Nothing is held, so releasing frees nothing, and later calls still behave the same.
	 */
	@Override
	public void release()
	{
	}

	@Override
	public void s(double value)
	{
	}

	@Override
	public void t(PrintDriver.PrintListener listener)
	{
	}

	/**
	 * This deprecated form is overridden as another empty body like the rest.
	 */
	@Override
	@Deprecated
	public void u(Object image, double x, double y, double width, double height, int mode)
			throws PrintException
	{
	}

	@Override
	public void v(double value)
	{
	}

	@Override
	public double w(String text, double width, PrintFont font)
	{
		return 0.0D;
	}
	/**
	 * The stream is neither read nor closed, so its owner must still close it.
	 */
	@Override
	public void x(InputStream stream, int imageWidth, int imageHeight, long length, double x, double y, double width, double height)
			throws PrintException
	{
	}
	@Override
	public void y(double x, double y, double width, double height, double lineWidth, WDCouleur lineColor, WDCouleur fillColor, Style.Line lineStyle)
			throws PrintException
	{
	}
	@Override
	@Deprecated
	public void z(Object image, double x, double y, double width, double height, double sourceX, double sourceY, double sourceWidth, double sourceHeight, int mode)
			throws PrintException
	{
	}
}
