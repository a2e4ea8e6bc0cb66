package fr.pcsoft.wdjava.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the chooser's answer for the task form of the album pick: resolves the picked item
 * and ends the task with its path, or with the failure.
 */
class a_2$a$a
	extends BroadcastReceiver
{
	private final a_2$a task;

	a_2$a$a(a_2$a task) {
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		// One answer per pick.
		context.unregisterReceiver(this);
		try {
			task.finish(a_2.j(data, task.val$n));
		} catch (Exception e) {
			task.fail(e);
		}
	}
}
