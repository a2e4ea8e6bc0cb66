/*
 * Overrides for Android 2.0 and later, each forwarding straight to the platform call.
 * FroyoVersionHelper and its subclasses inherit them.
 */
package fr.pcsoft.wdjava.android.version;

import android.app.Notification;
import android.app.Service;
import android.view.MotionEvent;

/** Android 2.0 (ECLAIR): several pointers and foreground services. */
public class EclairVersionHelper extends AndroidVersionHelper {

	// méthodes disponibles sous Android 2.0 (ECLAIR)

	@Override
	public int getPointerCount(MotionEvent _motionEvent) {
		return _motionEvent.getPointerCount();
	}

	@Override
	public void startForegroundNotification(Service _service, final int _notificationId, Notification _notification) {
		_service.startForeground(_notificationId, _notification);
	}

	@Override
	public void stopForegroundNotification(Service _service, final int _notificationId) {
		// Passing true also removes the notification from the status bar.
		_service.stopForeground(true);
	}
}
