package fr.pcsoft.wdjava.android.version;

/** Android 5.0 (LOLLIPOP): nothing beyond JellyBeanMr1. */
public class LollipopVersionHelper extends JellyBeanMr1VersionHelper {
}
