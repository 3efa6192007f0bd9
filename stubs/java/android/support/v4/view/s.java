// Stand-in for the support library's PagerAdapter (obfuscated android.support.v4.view.s).
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class s {

	/** destroyItem */
	public void a(View container, int position, Object object) {
	}

	/** finishUpdate */
	public void b(View container) {
	}

	/** getCount */
	public abstract int b();

	/** instantiateItem */
	public Object a(View container, int position) {
		return null;
	}

	/** isViewFromObject */
	public abstract boolean a(View view, Object object);

	/** restoreState */
	public void a(Parcelable state, ClassLoader loader) {
	}

	/** saveState */
	public Parcelable a() {
		return null;
	}

	/** startUpdate */
	public void a(View container) {
	}
}
