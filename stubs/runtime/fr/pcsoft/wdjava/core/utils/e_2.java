// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** Blocking task: b() starts the work on the main thread; the calling thread waits for f(result) or e(error). */
public abstract class e_2 {
	private final CountDownLatch fin = new CountDownLatch(1);
	private Object resultat;
	private Exception erreur;

	protected abstract void b();

	/** Ends the task with its result. */
	public void f(Object result) {
		resultat = result;
		fin.countDown();
	}

	/** Ends the task with a failure, rethrown by h(). */
	public void e(Exception err) {
		erreur = err;
		fin.countDown();
	}

	/** Runs the task and waits for its end; never called from the main thread. */
	public void h() throws Exception {
		new Handler(Looper.getMainLooper()).post(this::b);
		fin.await();
		if (erreur != null)
			throw erreur;
	}

	public Object o() {
		return resultat;
	}
}
