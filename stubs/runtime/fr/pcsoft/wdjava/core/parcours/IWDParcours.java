// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.parcours;

/** A FOR EACH loop: testParcours() sets the loop variable to the next element, false at the end. */
public interface IWDParcours {
	boolean testParcours();
	void finParcours();
}
