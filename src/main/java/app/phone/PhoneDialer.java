/*
 * Starts a phone call directly or opens the dialer on a number. Direct calls need the CALL_PHONE
 * permission, and a refusal becomes a CallException with its own code. The number is cleaned,
 * checked character by character, URL-encoded and set as a tel: Uri before the activity is
 * started. A missing handler activity is also turned into a CallException.
 */
package app.phone;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.core.application.permission.PermissionHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import logging.ErrorLogger;

public class PhoneDialer {

	public static void dial(String sNumero, boolean withoutOpeningDialer) throws CallException{

		if (withoutOpeningDialer) {
			try {
				PermissionHelper.checkPermission(Manifest.permission.CALL_PHONE);
			} catch (PermissionHelper.PermissionException e) {
				throw new CallException(690046, e.getMessage());
			}
		}

		Intent callIntent = new Intent(withoutOpeningDialer ? Intent.ACTION_CALL : Intent.ACTION_DIAL);

		// An empty number opens the dialer with no data, but a direct call has nothing to dial and
		// throws.
		if (!"".equals(sNumero)) {
			// On contrôle le numéro de téléphone
			StringBuilder sNumeroModif = new StringBuilder(sNumero);
			char cCurrent;

			// The loop walks backwards so that deleteCharAt only shifts characters already
			// checked. For example, "06 12-34" becomes "061234", while a letter anywhere in the
			// number throws.
			for (int i = sNumero.length() - 1; i >= 0; i--) {
				cCurrent = sNumeroModif.charAt(i);
				if (cCurrent == ' ' || cCurrent == '-') {
					sNumeroModif.deleteCharAt(i);
				}
				else {
					if (!PhoneNumberUtils.isDialable(cCurrent))
						throw new CallException(Messages.getMessage("#NUMERO_TELEPHONE_INVALIDE", sNumero));
				}
			}
			String sNumeroModifString = sNumeroModif.toString();
			try {
				// URLEncoder turns dialable symbols such as '+' into "%2B" and '#' into "%23", so
				// they survive Uri.parse.
				sNumeroModifString = URLEncoder.encode(sNumeroModifString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// If encoding fails, the unencoded cleaned number is still used.
				ErrorLogger.logError("Impossible d'encoder le numéro de téléphone en UTF-8", e);
			}

			callIntent.setData(Uri.parse(StringUtils.toLowerCase(sNumeroModifString).startsWith("tel:") ? sNumeroModifString : "tel:" + sNumeroModifString));
		} else if (withoutOpeningDialer) {
			throw new CallException(Messages.getMessage("#NUMERO_TELEPHONE_VIDE_2"));
		}

		try {
			ActivityHelper.startActivity(callIntent, null);
		} catch (ActivityNotFoundException ex) {
			throw new CallException(Messages.getMessage("ERR_AUCUNE_APPLICATION_TROUVEE"));
		}
	}

}
