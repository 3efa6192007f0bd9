// Stand-in for the support library's FragmentTransaction (obfuscated android.support.v4.b.H),
// wrapping the platform android.app.FragmentTransaction.
package android.support.v4.b;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class H {
	private final FragmentTransaction transaction;

	public H(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** add */
	public H a(int containerId, Fragment fragment) {
		transaction.add(containerId, fragment);
		return this;
	}

	/** replace */
	public H b(int containerId, Fragment fragment) {
		transaction.replace(containerId, fragment);
		return this;
	}

	/** hide */
	public H b(Fragment fragment) {
		transaction.hide(fragment);
		return this;
	}

	/** show */
	public H c(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	/** commit */
	public int h() {
		return transaction.commit();
	}

	/** commitAllowingStateLoss */
	public int i() {
		return transaction.commitAllowingStateLoss();
	}
}
