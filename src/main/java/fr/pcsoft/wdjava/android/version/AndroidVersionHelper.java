/*
 * Supplies the base versions of operations whose implementation depends on the Android API level,
 * and picks one shared helper for the running device. getInstance compares the SDK level against
 * thresholds from newest to oldest, builds the first matching subclass and caches it, so later
 * callers get that same object. The base methods return neutral defaults, throw
 * UnsupportedVersionException carrying the Honeycomb level, or reach older platform members
 * through reflection and log failures instead of throwing.
 */
package fr.pcsoft.wdjava.android.version;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.AbsSeekBar;
import android.widget.SeekBar;

import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.exception.UnsupportedVersionException;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import logging.ErrorLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AndroidVersionHelper {
	/**
	 * Cached helper; stays null until the first getInstance call and is then reused by every later
	 * call.
	 */
	private static AndroidVersionHelper instance = null;

	/**
	 * Protected so that outside code obtains the helper through getInstance rather than building
	 * one.
	 */
	protected AndroidVersionHelper() {
		super();
	}

	public static final AndroidVersionHelper getInstance() {
		if (instance == null) {
			int i = DeviceUtils.getSdkInt();

			// Tests run from the highest level down, so the first match is the most specific
			// helper: with SDK 22 the N test (24) fails and the LOLLIPOP test (21) passes, giving
			// a LollipopVersionHelper; levels below ECLAIR get this base class.
			if (i >= Build.VERSION_CODES.N)
				instance = new NougatVersionHelper();
			else if (i >= Build.VERSION_CODES.LOLLIPOP)
				instance = new LollipopVersionHelper();
			else if (i >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				instance = new JellyBeanMr1VersionHelper();
			else if (i >= Build.VERSION_CODES.JELLY_BEAN)
				instance = new JellyBeanVersionHelper();
			else if (i >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				instance = new ScrollVersionHelper();
			else if (i >= Build.VERSION_CODES.HONEYCOMB)
				instance = new HoneycombVersionHelper();
			else if (i >= Build.VERSION_CODES.FROYO)
				instance = new FroyoVersionHelper();
			else if (i >= Build.VERSION_CODES.ECLAIR)
				instance = new EclairVersionHelper();
			else
				instance = new AndroidVersionHelper();
		}
		return instance;
	}

	/**
	 * The base level cannot compute this, so callers must catch the exception, which names
	 * Honeycomb as the required level.
	 */
	public int getViewScrollRange(View _view) throws UnsupportedVersionException {
		throw new UnsupportedVersionException(Build.VERSION_CODES.HONEYCOMB);
	}

	/**
	 * Null signals that the directory is unavailable; callers must check for it.
	 */
	public File getAppDataDir(Context _context) {
		// non pris en charge
		return null;
	}

	/**
	 * Reports a single pointer whatever the event holds.
	 */
	public int getPointerCount(MotionEvent _motionEvent) {
		// non pris en charge
		return 1;
	}

	/**
	 * Ignores _bScreenSizeOnly and returns the default display's metrics in pixels; with no
	 * current activity the point stays at 0,0.
	 */
	public Point getDisplaySize(boolean _bScreenSizeOnly) {
		Point point = new Point();
		Activity activite = ActivityHelper.getCurrentActivity();
		if (activite != null) {
			DisplayMetrics dsMetrics = new DisplayMetrics();
			activite.getWindowManager().getDefaultDisplay().getMetrics(dsMetrics);

			point.x = dsMetrics.widthPixels;
			point.y = dsMetrics.heightPixels;
		}
		return point;
	}

	/**
	 * _resources is not used here; the drawable is built from the constant state alone.
	 */
	public Drawable newDrawable(Drawable.ConstantState _constantState, Resources _resources) {
		return _constantState.newDrawable();
	}

	/**
	 * Reads the private mThumb field of AbsSeekBar by reflection; if the field is missing or
	 * inaccessible, the error is logged and null is returned.
	 */
	public Drawable getSeekBarThumb(SeekBar _seekBar) {
		try {
			Field f = AbsSeekBar.class.getDeclaredField("mThumb");
			f.setAccessible(true);

			return (Drawable) f.get(_seekBar);
		} catch (Exception e) {
			ErrorLogger.logError("Impossible de récupérer l'image du curseur de la SeekBar par introspection.", e);
		}
		return null;
	}

	public void setTransitionType(LayoutTransition _lt, int _type) {
	}

	public void setBitmapMutable(BitmapFactory.Options _options, boolean _bMutable) throws UnsupportedVersionException {
		throw new UnsupportedVersionException(Build.VERSION_CODES.HONEYCOMB);
	}

	public void configureActivity(Activity _activity) {
		// rien par défaut
	}

	public boolean isActivityInMultiWindow(Activity _activity) {
		// rien par défaut
		return false;
	}

	public void setActivityFullscreen(Activity _activity, boolean _fullscreen) {
		// rien par défaut
	}

	/**
	 * The output format is set first because MediaRecorder requires it before the encoders are
	 * chosen; a video encoder is set only when _bVideo is true.
	 */
	public void setRecorderDefaultFormat(MediaRecorder _recorder, final boolean _bVideo) {
		_recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		_recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		if (_bVideo)
			_recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
	}

	/**
	 * Clears the foreground state through a reflective setForeground call, then cancels the
	 * notification with the given id; if the reflective call fails, the error is logged and the
	 * notification is left in place.
	 */
	public void stopForegroundNotification(Service _service, final int _notificationId) {
		try {
			Method methode = Service.class.getMethod("setForeground", boolean.class);
			methode.invoke(_service, false);
		} catch (Exception e) {
			ErrorLogger.logError("Echec de l'appel de la méthode setForeground par introspection.", e);
			return;
		}

		NotificationManager mgr = (NotificationManager) ApplicationContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		if (mgr != null)
			mgr.cancel(_notificationId);
	}

	/**
	 * Mirror of stopForegroundNotification: the notification is posted only if setForeground(true)
	 * succeeded and a NotificationManager is available, and the caller's Notification object has
	 * its flags changed.
	 */
	public void startForegroundNotification(Service _service, final int _notificationId, Notification _notification) {
		try {
			Method methode = Service.class.getMethod("setForeground", boolean.class);
			methode.invoke(_service, true);
		} catch (Exception e) {
			ErrorLogger.logError("Echec de l'appel de la méthode setForeground par introspection.", e);
			return;
		}

		NotificationManager mgr = (NotificationManager) ApplicationContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		if (mgr != null) {
			// La notification ne peut pas être effacée par l'utilisateur
			_notification.flags |= Notification.FLAG_NO_CLEAR;
			mgr.notify(_notificationId, _notification);
		}
	}

	/**
	 * Runs the task with the platform's default execute behaviour, passing the parameters
	 * unchanged.
	 */
	public <T> void executeTask(AsyncTask _task, T... _parameters) {
		_task.execute(_parameters);
	}

	/**
	 * Returning false reports that the view cannot scroll in either direction at this level.
	 */
	public boolean canScrollHorizontally(View _view, int _direction) {
		// Non pris en charge
		return false;
	}

	public boolean canScrollVertically(View _view, int _direction) {
		// Non pris en charge
		return false;
	}

	public void setViewLayer(View _view) {
		// rien par défaut
	}

	public void invalidateViewLayer(View _view) {
		// rien par défaut
	}

	public void setViewLayerPaint(View _view, int _nLayerType, Paint _p) throws UnsupportedVersionException {
		throw new UnsupportedVersionException(Build.VERSION_CODES.HONEYCOMB);
	}

	public void suppressLayoutTransition(ViewGroup _viewParent) {
		// rien par défaut
	}

	public void setWindowFlags(Window _window, int _flags) {
		// rien par défaut
	}

	public void setTransitionFlags(LayoutTransition _lt, int _transitionsFlag) {
		// rien par défaut
	}

	public void disableChildrenClipping(ViewGroup _viewParent) {
		// rien par défaut
	}

	/**
	 * Any failure of the reflective call, including a missing method, is only logged.
	 */
	public void setWebPluginsEnabled(WebSettings _settings, boolean _bEnable) {
		try {
			Method methode = WebSettings.class.getMethod("setPluginsEnabled", boolean.class);
			methode.invoke(_settings, _bEnable);
		} catch (Exception e) {
			ErrorLogger.logError("Echec de l'appel de la méthode WebSettings#setPluginsEnabled par introspection.", e);
		}
	}

	/**
	 * If the setting cannot be read, locationMode keeps its initial value, which equals
	 * LOCATION_MODE_OFF, so location is then reported as disabled.
	 */
	public boolean isLocationEnabled() {
		int locationMode = 0;
		try {
			locationMode = Settings.Secure.getInt(ApplicationContext.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE);
		} catch (Settings.SettingNotFoundException e) {
			ErrorLogger.logError("Erreur lors de la lecture du paramètre système <Settings.Secure.LOCATION_MODE>", e);
		}
		return locationMode != Settings.Secure.LOCATION_MODE_OFF;
	}
}
