/*
 * Lets the user pick an image or video through an ACTION_GET_CONTENT chooser and turns the choice
 * into a file path. The chooser's answer comes back as a "fr.pcsoft.wdandroid.ACTION_ALBUM"
 * broadcast to a receiver that startChooser registers on the current activity. Each receiver
 * unregisters itself after one answer. getSelectedPath either finds the item's real path in
 * MediaStore or copies its content into a new file. The blocking form ends a SelectionTask with
 * that path. The callback form passes a non-empty path to a framework procedure.
 */
package fr.pcsoft.wdjava.album;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.permission.PermissionHelper;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;

import logging.ErrorLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class Album
{
	/**
	 * Type flags are tested as bits: any type with TYPE_VIDEO set selects video, anything else selects
	 * image.
	 */
	public final static int TYPE_IMAGE = 0x01;
	/**
	 * For example, a type of 0x03 has both bits set and is handled as a video everywhere.
	 */
	public final static int TYPE_VIDEO = 0x02;
	public final static int c = 0x80000000;
	/**
	 * The name is "video" followed by the current epoch milliseconds, with no extension.
	 */
	protected final static String getVideoName() {
		return StringUtils.format("video%1", String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Blocking form: runs the pick as a task and returns the path. From MARSHMALLOW on, the
	 * permission check PermissionHelper.checkStoragePermissions() runs first.
	 */
	public final static String select(int type) throws MediaException {
		if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
			try {
				PermissionHelper.checkStoragePermissions();
			} catch (PermissionHelper.PermissionException e) {
				throw new MediaException(e.getMessage(), 101794);
			}
		}

		SelectionTask task = new SelectionTask(type);
		try {
			// Any exception from the wait is rewrapped with the generic album-selection message,
			// and its own message is kept as the second argument.
			task.runAndWait();
		} catch (Exception e) {
			throw new MediaException(Messages.getMessage("#ERR_SELECT_ALBUM"), e.getMessage());
		}
		// The result comes from getSelectedPath, so a pick that did not end with RESULT_OK yields
		// an empty string rather than an exception.
		return task.getResult().toString();
	}

	/**
	 * Copies the content behind the Uri into a temp file and returns that file's path. Errors
	 * while closing are ignored, so they never hide the result or the original exception.
	 */
	private final static String copyVideo(Uri uri) throws IOException, fr.pcsoft.wdjava.file.FileException {
		BufferedInputStream input = null;
		try {
			input = new BufferedInputStream(ApplicationContext.getInstance().getContentResolver().openInputStream(uri), 8192);
			// Copier dans un fichier temporaire
			File destFile = FileUtils.createTempFile(getVideoName(), "", null);
			StreamUtils.copyToFile(input, destFile);
			return destFile.getPath();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Resolves a content Uri to a file path in three steps and returns null when all of them fail.
	 * First it reads a document id such as "video:42" and looks up id 42 in the external media
	 * table for the type. Next it tries the internal table. Last it asks the Uri itself for the
	 * DATA column.
	 */
	private final static String getMediaPath(Uri uri, int type) {
		final String[] fileColumn = { MediaColumns.DATA };
		Cursor cursor = null;
		try {
			String mediaPath = null;
			String mediaId = null;
			ApplicationContext app = ApplicationContext.getInstance();
			// Cas ou les informations retournées sont un "pointeur" vers le média.
			cursor = app.getContentResolver().query(uri, null, null, null, null);
			if (cursor.moveToFirst()) {
				final String documentId = cursor.getString(0);
				// An id with no colon, such as "42", gives index -1 and a null mediaId. The id
				// lookups are then skipped and only the direct query runs.
				final int index = documentId != null ? documentId.lastIndexOf(":") : -1;
				mediaId = index >= 0 ? documentId.substring(index + 1) : null;
			}

			// Each cursor is closed before the variable is reused, because the finally block only
			// sees the last one.
			if (!cursor.isClosed())
				cursor.close();

			if (!StringUtils.isEmpty(mediaId)) {
				Uri media;
				if (type == TYPE_VIDEO)
					media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				else
					media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				cursor = app.getContentResolver().query(media, fileColumn, MediaColumns._ID + " = ? ", new String[] { mediaId }, null);
				final int column = cursor.getColumnIndex(fileColumn[0]);
				mediaPath = cursor.moveToFirst() ? cursor.getString(column) : null;
				if (!cursor.isClosed())
					cursor.close();

				// A null path after the external table triggers a second lookup in the internal
				// table.
				if (mediaPath == null) {
					if (type == TYPE_VIDEO)
						media = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
					else
						media = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
					cursor = app.getContentResolver().query(media, fileColumn, MediaColumns._ID + " = ? ", new String[] { mediaId }, null);
					final int internalColumn = cursor.getColumnIndex(fileColumn[0]);
					mediaPath = cursor.moveToFirst() ? cursor.getString(internalColumn) : null;
					if (!cursor.isClosed())
						cursor.close();
				}
			}
			if (mediaPath == null) {
				// Cas ou les informations retournées sont le média directement.
				cursor = app.getContentResolver().query(uri, fileColumn, null, null, null);
				// A null cursor or an empty result leaves the method returning null.
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndex(MediaColumns.DATA));
				}
			}
			return mediaPath;
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
	}

	/**
	 * Copies an image Uri into a file and returns the new path. With a resolved media path, the
	 * copy gets a free name derived from it. Without one, the name comes from the image type
	 * detected in the stream's header.
	 */
	private final static String copyImage(Uri uri, String fileName) throws IOException, fr.pcsoft.wdjava.file.FileException {
		BufferedInputStream input = null;
		try {
			input = new BufferedInputStream(ApplicationContext.getInstance().getContentResolver().openInputStream(uri), 8192);
			// Copier dans un fichier temporaire
			File bitmap;
			if (!StringUtils.isEmpty(fileName)) {
				bitmap = FileUtils.getFreeFile(FileUtils.getFile(FileUtils.getPathParts(fileName, 12)));
				FileUtils.createFile(bitmap.getPath(), false);
			} else {
				// Marking with no size limit lets reset() rewind over however many bytes the type
				// detection reads. Without the rewind, the copy would miss the header.
				input.mark(Integer.MAX_VALUE);
				String ext = ImageUtils.getImageType(input, 1);
				// Content whose type cannot be detected is rejected as not being an image before
				// any file is created.
				if (StringUtils.isEmpty(ext))
					throw new IOException(Messages.getMessage("#ERR_FICHIER_NON_IMAGE"));
				input.reset();
				bitmap = FileUtils.createFile(getImageName(ext), false);
			}

			StreamUtils.copyToFile(input, bitmap);
			return bitmap.getPath();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
	}
	/**
	 * The extension is lowercased, so "JPG" gives "image" plus the milliseconds plus ".jpg".
	 */
	protected final static String getImageName(String ext) {
		return StringUtils.format("image%1.%2", String.valueOf(System.currentTimeMillis()), StringUtils.toLowerCase(ext));
	}

	/**
	 * Non-blocking form. The procedure is called only when the chooser returns a non-empty path,
	 * so a cancelled pick produces no call.
	 */
	public final static void select(final int type, final fr.pcsoft.wdjava.core.WDProcedure opPhoto) throws MediaException {
		// On crée un objet WDCallback afin d'effectuer
		// un rappel de la procédure à la fin de la tâche
		final WDCallback callback = WDCallback.create(opPhoto, -1, 1);

		if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
			try {
				PermissionHelper.checkStoragePermissions();
			} catch (PermissionHelper.PermissionException e) {
				throw new MediaException(e.getMessage(), 101794);
			}
		}

		BroadcastReceiver resultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent data) {
				try {
					final String sSelPath = getSelectedPath(data, type);
					if (!StringUtils.isEmpty(sSelPath)) {
						callback.execute(new WDObjet[] { new WDChaine(sSelPath) });
					}
				} catch (WDException wdError) {
					// Framework errors propagate out of onReceive; any other error is only logged.
					throw wdError;
				} catch (Exception e) {
					ErrorLogger.logError("Erreur durant la sélection d'une photo ou d'une vidéo.", e);
				} finally {
					// Unregistering in finally ties each registration to a single broadcast,
					// whatever the outcome.
					context.unregisterReceiver(this);
				}
			}
		};

		try {
			startChooser(type, resultReceiver);
		} catch (MediaException err) {
			// Chooser errors, such as having no app able to pick, are rewrapped with the generic
			// album-selection message.
			throw new MediaException(Messages.getMessage("#ERR_SELECT_ALBUM"), err.getMessage());
		}
	}

	/**
	 * Reads the result code and Uri from the broadcast extras. A video keeps its MediaStore path
	 * when one is found and is copied only otherwise.
	 */
	static final String getSelectedPath(Intent data, final int type) throws fr.pcsoft.wdjava.file.FileException, IOException {
		if (data.getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0) == Activity.RESULT_OK) {
			Uri uri = data.getParcelableExtra("EXTRA_URI_ALBUM");

			String mediaPath;
			if ((type & TYPE_VIDEO) != 0) {
				mediaPath = getMediaPath(uri, TYPE_VIDEO);
				if (StringUtils.isEmpty(mediaPath))
					mediaPath = copyVideo(uri);
			} else {
				mediaPath = getMediaPath(uri, TYPE_IMAGE);
				// An image is always copied. The resolved path only serves as the name of the
				// copy.
				mediaPath = copyImage(uri, mediaPath);
			}
			return mediaPath;
		}
		// Any result other than RESULT_OK, cancel included, gives an empty string.
		return "";
	}

	final static void startChooser(final int type, BroadcastReceiver resultReceiver) throws MediaException {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		boolean isVideo = (type & TYPE_VIDEO) != 0;
		intent.setType(isVideo ? "video/*" : "image/*");
		// Vérification qu'au moins une activité peut traiter ce type de fichier.
		final PackageManager packageManager = ApplicationContext.getInstance().getPackageManager();
		@SuppressWarnings("deprecation")
		List<ResolveInfo> appsList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// On ne lance le chooser que si une activité est capable de traiter ce
		// type de fichier.
		if (appsList == null || appsList.isEmpty())
			throw new MediaException(Messages.getMessage("#NO_APPLICATION_ALBUM"));

		// The receiver has to be registered before startActivityForResult, or the answer broadcast
		// could arrive with nobody listening.
		Activity activity = ActivityHelper.getCurrentActivity();
		IntentFilter filter = new IntentFilter("fr.pcsoft.wdandroid.ACTION_ALBUM");
		// Not exported: only the app's own activity sends this broadcast.
		if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU))
			activity.registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			activity.registerReceiver(resultReceiver, filter);
		String title = ApplicationManager.getInstance().getProject().getTitreAlbum();
		// Only a null project title falls back to the built-in message. An empty title is used as
		// it is.
		boolean hasAppDefinedTitle = title != null;
		if (!hasAppDefinedTitle) {
			title = Messages.getMessage(isVideo ? "#SELECT_VIDEO" : "#SELECT_IMAGE");
		}
		activity.startActivityForResult(Intent.createChooser(intent, title), 4104);
	}

	/**
	 * Task form of the album pick used by select(int). An error while starting the picker is
	 * passed to fail().
	 */
	static class SelectionTask
		extends BlockingTask
	{
		/**
		 * Kept so that ResultReceiver resolves the answer for the same media type.
		 */
		final int type;

		SelectionTask(int type) {
			this.type = type;
		}

		@Override
		protected void execute() {
			ResultReceiver resultReceiver = new ResultReceiver(this);

			try {
				startChooser(type, resultReceiver);
			} catch (MediaException err) {
				// The no-app failure is thrown before registration, so failing the task leaves no
				// receiver behind.
				fail(err);
			}
		}
	}

	/**
	 * Receiver of the chooser's answer for the task form of the album pick: resolves the picked item
	 * and ends the task with its path, or with the failure.
	 */
	static class ResultReceiver
		extends BroadcastReceiver
	{
		private final SelectionTask task;

		ResultReceiver(SelectionTask task) {
			this.task = task;
		}

		@Override
		public void onReceive(Context context, Intent data) {
			// One answer per pick.
			context.unregisterReceiver(this);
			// Because unregistering comes first, a failure during resolution below cannot leave
			// the receiver registered.
			try {
				// Every exception, including IO and file errors from copying, ends the task
				// through fail() instead of escaping onReceive.
				task.finish(getSelectedPath(data, task.type));
			} catch (Exception e) {
				task.fail(e);
			}
		}
	}
}
