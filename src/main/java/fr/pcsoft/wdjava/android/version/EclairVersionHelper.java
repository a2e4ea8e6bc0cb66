package fr.pcsoft.wdjava.android.version;

/** Android 2.0 (ECLAIR): nothing beyond the base. */
public class EclairVersionHelper extends AndroidVersionHelper {
}
