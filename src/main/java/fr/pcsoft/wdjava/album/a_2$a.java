package fr.pcsoft.wdjava.album;

import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.media.MediaException;

/**
 * Task form of the album pick used by a_2.b(). An error while starting the picker is passed to
 * e().
 */
class a_2$a
	extends BlockingTask
{
	final int val$n;
	
	a_2$a(int type) {
		this.val$n = type;
	}
	
	@Override
	protected void execute() {
		final a_2$a thisEval = this;
		a_2$a$a resultReceiver = new a_2$a$a(thisEval);
		
		try {
			a_2.k(val$n, resultReceiver);
		} catch (MediaException err) {
			fail(err);
		}
	}
}
