// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package platform;

public final class AndroidSdk {
	private AndroidSdk() {
	}

	public enum Version {
		ECLAIR(5), FROYO(8), HONEYCOMB(11), ICE_CREAM_SANDWICH(14), JELLY_BEAN(16), JELLY_BEAN_MR1(17), LOLLIPOP(21), MARSHMALLOW(23), NOUGAT(24);

		private final int apiLevel;

		Version(int apiLevel) {
			this.apiLevel = apiLevel;
		}

		public int getApiLevel() {
			return apiLevel;
		}
	}
}
