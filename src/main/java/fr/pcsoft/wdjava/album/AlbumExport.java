package fr.pcsoft.wdjava.album;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.MediaFileUtils;
import fr.pcsoft.wdjava.media.MediaException;

import java.io.File;
import java.io.IOException;

/**
 * Cette classe permet d'effectuer l'exportation d'images ou de vidéos dans la galerie native d'Android.
 */
public class AlbumExport extends Album {

	/**
	 * Scans one file into the media store. Each instance connects once and drops its references
	 * after the scan.
	 */
	private static class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    	/**
    	 * Both fields are cleared by release once the scan completes.
    	 */
    	private MediaScannerConnection connection;
    	private String path;
    	
    	public MediaScanner(Context context) {
    		// Only builds the connection. scan does the connect.
    		this.connection = new MediaScannerConnection(context, this);
    	}
    	public final void release() {
    		this.connection = null;
    		this.path = null;
    		
    	}
    	/**
    	 * The path is stored before connecting because onMediaScannerConnected reads it.
    	 */
    	public final void scan(String filePath) {
    		this.path = filePath;
    		connection.connect();
    	}
		@Override
		public void onMediaScannerConnected() {
    		// A null MIME type lets the scanner infer it from the file extension.
    		connection.scanFile(path, null);
		}
		@Override
		public void onScanCompleted(String path, Uri uri) {
			// Disconnects once the scan ends so the connection isn't kept open.
			connection.disconnect();
			release();
		}
	}

	/**
	 * Sauvegarde un objet de type dessin ou un média (image, vidéo) dans la galerie.<br>
	 * <br>
	 * <ul>
	 * <li>Si un média (image/vidéo) est passé en paramètre, la fonction crée une copie qui aura le même nom que la source; si ce nom est déjà pris, un suffixe est ajouté pour obtenir un nom unique.</li>
	 * <li>Si un dessin est passé en paramètre, il est sauvegardé en PNG sous un nom généré à partir de l'heure courante.</li>
	 * </ul>
	 * @param element dessin ou média à sauvegarder; si ce n'est pas un dessin, sa valeur texte est utilisée comme chemin du fichier.
	 */
	public final static void save(WDObjet element) throws MediaException, FileException {
		// From MARSHMALLOW on, the permission check runs first. Its failure is thrown as FileException, not
		// MediaException.
		if(fr.pcsoft.wdjava.core.utils.DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
			try {
				fr.pcsoft.wdjava.core.application.permission.PermissionHelper.checkStoragePermissions();
			} catch (fr.pcsoft.wdjava.core.application.permission.PermissionHelper.PermissionException e) {
				throw new FileException(101794, e.getMessage());
			}
		} 
		// Anything other than 1 is refused with the external-storage write error.
		if(fr.pcsoft.wdjava.core.utils.DeviceUtils.getExternalStorageState()!=1)
			throw new MediaException(Messages.getMessage("#ERR_ECRITURE_MEMOIRE_EXTERNE"));
		// checkType gives null when element is not a drawing, which selects the media branch.
		fr.pcsoft.wdjava.ui.dessin.CibleDessin rsDesign = element.checkType(fr.pcsoft.wdjava.ui.dessin.CibleDessin.class);
		String filePath = null;
		if(rsDesign == null) {
			// Si le paramètre fourni n'est pas un dessin, on considère que c'est un média (fichier image ou vidéo).
			File srcFile = FileUtils.getFile(element.getString());
			if(!srcFile.exists()) {
				throw new MediaException(Messages.getMessage("#FICHIER_INEXISTANT", srcFile.getPath()));
			}
			// A file already in the gallery is left as is: no copy and no scan.
			if(MediaFileUtils.isInGallery(srcFile))
				return; // Le média est déjà dans la galerie Android.
			String mimeType = MediaFileUtils.getMimeType(srcFile);
			boolean isImage = false;
			// Only image and video types are accepted. The type decides between Pictures and
			// Movies.
			if(mimeType.startsWith("image")) {
				isImage = true;
			} else if(!mimeType.startsWith("video")) {
				throw new MediaException(Messages.getMessage("#EXTENSION_NON_RECONNUE", FileUtils.getPathParts(srcFile.getPath(), 8)));
			}
			File galleryDir = Environment.getExternalStoragePublicDirectory(isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
			String orgFileName = FileUtils.getPathParts(srcFile.getPath(), 4);
			String orgExt = FileUtils.getPathParts(srcFile.getPath(), 8);
			// The first candidate keeps the source name unchanged, in Pictures or Movies.
			File destFile = new File(galleryDir, orgFileName + orgExt);
			int fileCount = 1;
			// If the name is taken, _1, _2 and so on go between name and extension until a free
			// name is found.
			while(destFile.exists()) {
				// fileCount starts at 1. For example, if the plain name and _1 are both taken, the
				// copy gets _2.
				destFile = new File(galleryDir, orgFileName + "_" + fileCount + orgExt);
				fileCount++;
			}
			// Set before the copy, so the scan below targets the copy and not the source.
			filePath = destFile.getAbsolutePath();
			
			try {
				FileUtils.copyFile(srcFile, destFile, new FileUtils.CopyOptions());
			} catch (IOException e1) {
				// Copy failures are rethrown as MediaException with the IOException's message.
				throw new MediaException(e1.getMessage());
			}
		} else {
			// Si c'est un simple dessin, on le sauvegarde au format PNG
			filePath = FileUtils.withSeparator(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()) + getImageName("png");
			fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre bitmap = rsDesign.getImagePeintre(1, false);
			try {
				bitmap.save(filePath, 0, -9999, "png");
			} catch (fr.pcsoft.wdjava.ui.UiException e1) {
				// Both the UI message and its system message are kept.
				throw new MediaException(e1.getMessage(), e1.getMessageSysteme());
			}
		}
		// On scanne le fichier, pour ajouter le média dans la liste des images.
		MediaScanner msc = new MediaScanner(ApplicationContext.getInstance());
		msc.scan(filePath);
	}

}
