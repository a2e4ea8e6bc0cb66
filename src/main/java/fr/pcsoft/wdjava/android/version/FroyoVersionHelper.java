package fr.pcsoft.wdjava.android.version;

/** Android 2.2 (FROYO): nothing beyond Eclair. */
public class FroyoVersionHelper extends EclairVersionHelper {
}
