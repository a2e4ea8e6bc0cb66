package fr.pcsoft.wdjava.android.version;

/** Android 4.1 (JELLY_BEAN): nothing beyond Scroll. */
public class JellyBeanVersionHelper extends ScrollVersionHelper {
}
