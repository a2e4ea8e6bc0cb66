// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** Blocking task: execute() starts the work on the main thread; the calling thread waits for finish(result) or fail(error). */
public abstract class BlockingTask {
	private final CountDownLatch fin = new CountDownLatch(1);
	private Object resultat;
	private Exception erreur;

	protected abstract void execute();

	/** Ends the task with its result. */
	public void finish(Object result) {
		resultat = result;
		fin.countDown();
	}

	/** Ends the task with a failure, rethrown by runAndWait(). */
	public void fail(Exception err) {
		erreur = err;
		fin.countDown();
	}

	/** Runs the task and waits for its end; never called from the main thread. */
	public void runAndWait() throws Exception {
		new Handler(Looper.getMainLooper()).post(this::execute);
		fin.await();
		if (erreur != null)
			throw erreur;
	}

	public Object getResult() {
		return resultat;
	}
}
