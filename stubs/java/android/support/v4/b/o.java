// Stand-in for the support library's FragmentActivity (obfuscated android.support.v4.b.o).
// It hands fragment work on to the platform android.app fragment API.
package android.support.v4.b;

import android.app.Activity;

public class o extends Activity {

	/** The fragment manager (getSupportFragmentManager). */
	public t f() {
		return new t(getFragmentManager());
	}
}
