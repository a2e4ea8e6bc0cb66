// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.*;

/** A WL value. Fields and items override getValeur()/setValeur(WDObjet); everything else works on getValeur(). */
public abstract class WDObjet {
	public static final WDObjet NULL = new WDVoid("");

	public WDObjet getValeur() { return this; }
	public void setValeur(WDObjet v) { throw new WDException(Messages.getMessage("#AFFECTATION_IMPOSSIBLE", getNomType())); }
	public void setValeur(String v) { setValeur(new WDChaineU(v)); }
	public void setValeur(int v) { setValeur(new WDEntier4(v)); }
	public void setValeur(boolean v) { setValeur(new WDBooleen(v)); }

	/** The value behind o (a field's or item's current value), never null. */
	protected static WDObjet val(WDObjet o) {
		for (int i = 0; o != null && i < 4; i++) {
			WDObjet v = o.getValeur();
			if (v == o) return o;
			o = v;
		}
		return o == null ? NULL : o;
	}
	private WDObjet v() { WDObjet v = val(this); return v == this ? null : v; }

	public String getString() { WDObjet v = v(); return v == null ? "" : v.getString(); }
	public double getDouble() { WDObjet v = v(); return v == null ? 0 : v.getDouble(); }
	public long getLong() { return (long) getDouble(); }
	public int getInt() { return (int) getLong(); }
	public boolean getBoolean() { WDObjet v = v(); return v != null && v.getBoolean(); }
	public boolean isNumerique() { WDObjet v = v(); return v != null && v.isNumerique(); }

	/** WL "+": the sum when both sides are numbers, else concatenation (text, dates). */
	public WDObjet opPlus(WDObjet o) {
		WDObjet a = val(this), b = val(o);
		if (a.isNumerique() && b.isNumerique()) return somme(a, b, 1);
		return new WDChaineU(a.getString() + b.getString());
	}
	public WDObjet opPlus(String o) { return opPlus(new WDChaineU(o)); }
	public WDObjet opPlus(int o) { return opPlus(new WDEntier4(o)); }
	public WDObjet opMoins(WDObjet o) { return somme(val(this), val(o), -1); }
	public WDObjet opMoins(int o) { return opMoins(new WDEntier4(o)); }
	private static WDObjet somme(WDObjet a, WDObjet b, int signe) {
		if (a instanceof WDEntier4 && b instanceof WDEntier4) return new WDEntier4(a.getInt() + signe * b.getInt());
		return new WDReel(a.getDouble() + signe * b.getDouble());
	}

	/** WL comparison: dates with dates and their text, booleans as booleans, numbers as numbers, text as text. */
	private static int compare(WDObjet x, WDObjet y) {
		WDObjet a = val(x), b = val(y);
		if (a instanceof WDDate || b instanceof WDDate) return WDDate.cle(a).compareTo(WDDate.cle(b));
		if (a instanceof WDBooleen || b instanceof WDBooleen) return Boolean.compare(a.getBoolean(), b.getBoolean());
		if (a.isNumerique() && (b.isNumerique() || nombre(b)) || b.isNumerique() && nombre(a)) return Double.compare(a.getDouble(), b.getDouble());
		return a.getString().compareTo(b.getString());
	}
	private static boolean nombre(WDObjet o) { return o.getString().trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)"); }

	public boolean opEgal(WDObjet o, int options) { return compare(this, o) == 0; }
	public boolean opEgal(String o, int options) { return opEgal(new WDChaineU(o), options); }
	public boolean opEgal(int o, int options) { return opEgal(new WDEntier4(o), options); }
	public boolean opEgal(boolean o, int options) { return opEgal(new WDBooleen(o), options); }
	public boolean opDiff(String o) { return !opEgal(o, 0); }
	public boolean opDiff(int o) { return !opEgal(o, 0); }
	public boolean opSup(int o) { return compare(this, new WDEntier4(o)) > 0; }
	public boolean opInf(int o) { return compare(this, new WDEntier4(o)) < 0; }

	public WDObjet getProp(EWDPropriete p) {
		switch (p) {
			case PROP_VALEUR: return val(this);
			case PROP_ANNEE: case PROP_MOIS: case PROP_JOUR:
				String d = WDDate.cle(val(this));
				if (d.length() == 8) return new WDEntier4(p == EWDPropriete.PROP_ANNEE ? d.substring(0, 4) : p == EWDPropriete.PROP_MOIS ? d.substring(4, 6) : d.substring(6));
				// not a date: no such property
			default: throw new WDException(Messages.getMessage("#PROPRIETE_INDISPONIBLE", p.name(), getNomType()));
		}
	}
	public void setProp(EWDPropriete p, WDObjet v) {
		if (p != EWDPropriete.PROP_VALEUR) throw new WDException(Messages.getMessage("#PROPRIETE_INDISPONIBLE", p.name(), getNomType()));
		setValeur(v);
	}
	public void setProp(EWDPropriete p, String v) { setProp(p, new WDChaineU(v)); }
	public void setProp(EWDPropriete p, int v) { setProp(p, new WDEntier4(v)); }
	public void setProp(EWDPropriete p, boolean v) { setProp(p, new WDBooleen(v)); }

	public WDObjet get(WDObjet index) { throw new WDException(Messages.getMessage("#ELEMENT_INDISPONIBLE", getNomType())); }
	public WDObjet get(String nom) { throw new WDException(Messages.getMessage("#ELEMENT_INDISPONIBLE", nom, getNomType())); }

	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> c) {
		if (c.isInstance(this)) return (T) this;
		WDObjet v = val(this);
		return c.isInstance(v) ? (T) v : null;
	}
	public String getNomType() { return getClass().getSimpleName(); }
}
