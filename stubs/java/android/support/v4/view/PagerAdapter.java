// Stand-in for the support library's PagerAdapter (android.support.v4.view.PagerAdapter).
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class PagerAdapter {

	public void destroyItem(View container, int position, Object object) {
	}

	public void finishUpdate(View container) {
	}

	public abstract int getCount();

	public Object instantiateItem(View container, int position) {
		return null;
	}

	public abstract boolean isViewFromObject(View view, Object object);

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}
