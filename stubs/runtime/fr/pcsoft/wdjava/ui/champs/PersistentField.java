// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

/** A field whose value persistence can store. */
public interface PersistentField extends FieldElement {
	String getChecksum();
	long getQUID();
	String getNomNoeudPersistance();
	int getTypeSupportPersistance();
}
