package fr.pcsoft.wdjava.android.version;

/** Android 7.0 (NOUGAT): nothing beyond Lollipop. */
public class NougatVersionHelper extends LollipopVersionHelper {
}
