// Stand-in for the support library's FragmentManager (obfuscated android.support.v4.b.t),
// wrapping the platform android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class t {
	private final FragmentManager manager;

	public t(FragmentManager manager) {
		this.manager = manager;
	}

	/** beginTransaction */
	public H a() {
		return new H(manager.beginTransaction());
	}
}
