package fr.pcsoft.wdjava.android.version;

/** Android 4.2 (JELLY_BEAN_MR1): nothing beyond JellyBean. */
public class JellyBeanMr1VersionHelper extends JellyBeanVersionHelper {
}
