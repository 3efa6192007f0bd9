// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager).
// Shows one page at a time (the others are GONE); a horizontal swipe moves to the next or previous page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

	public interface OnPageChangeListener {
		void onPageSelected(int position);

		void onPageScrolled(int position, float offset, int offsetPixels);

		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter;
	private OnPageChangeListener listener;
	// position -> object returned by the adapter (child order is not position order)
	private final ArrayList<Object> items = new ArrayList<Object>();
	private int current;
	private boolean selected;
	private float downX, downY;
	private final int slop;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** Drops the old pages, instantiates every page of the new adapter, shows page 0. */
	public void setAdapter(PagerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.startUpdate(this);
			for (int i = 0; i < items.size(); i++) {
				this.adapter.destroyItem(this, i, items.get(i));
			}
			this.adapter.finishUpdate(this);
		}
		removeAllViews();
		items.clear();
		this.adapter = adapter;
		current = 0;
		selected = false;
		if (adapter != null) {
			adapter.startUpdate(this);
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				items.add(adapter.instantiateItem(this, i));
			}
			adapter.finishUpdate(this);
		}
		showCurrent();
	}

	/** Selects the page and tells the listener if it changed (or none was selected yet). */
	public void setCurrentItem(int item) {
		if (items.isEmpty()) {
			return;
		}
		item = Math.max(0, Math.min(item, items.size() - 1));
		boolean changed = item != current || !selected;
		current = item;
		selected = true;
		showCurrent();
		if (changed && listener != null) {
			listener.onPageSelected(item);
		}
	}

	public int getCurrentItem() {
		return current;
	}

	private void showCurrent() {
		Object shown = items.isEmpty() ? null : items.get(current);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean visible = shown != null && adapter.isViewFromObject(child, shown);
			child.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(w, h);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.layout(0, 0, r - l, b - t);
			}
		}
	}

	// The page a horizontal swipe of dx leads to, or -1 when it is not a swipe or there is no such page.
	private int target(float dx, float dy) {
		if (Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(dy)) {
			return -1;
		}
		int next = dx < 0 ? current + 1 : current - 1;
		return next >= 0 && next < items.size() ? next : -1;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& target(ev.getX() - downX, ev.getY() - downY) >= 0) {
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			int next = target(ev.getX() - downX, ev.getY() - downY);
			if (next >= 0) {
				setCurrentItem(next);
				if (listener != null) {
					listener.onPageScrolled(next, 0f, 0);
					listener.onPageScrollStateChanged(0);
				}
			}
		}
		return true;
	}
}
