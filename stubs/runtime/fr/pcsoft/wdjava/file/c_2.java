// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

/** File error with its code. */
public class c_2 extends fr.pcsoft.wdjava.core.exception.a_2 {
	public c_2(int code, String message) {
		super(message, code);
	}
}
