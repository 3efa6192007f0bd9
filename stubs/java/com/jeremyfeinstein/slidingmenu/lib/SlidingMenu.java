// Stand-in for the SlidingMenu library's SlidingMenu view (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu).
// A FrameLayout with the menu (behind) view under the content (above) view; opening shifts the content right.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	private View behind, above;
	private int mode, touchModeAbove, touchModeBehind, shadowWidth, behindOffset;
	private float fadeDegree;
	private Drawable shadow;
	private OnOpenedListener openedListener;
	private boolean showing;
	private float downX, downY;
	private final int slop, margin;

	public SlidingMenu(Context context) {
		super(context);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		margin = (int) (48 * context.getResources().getDisplayMetrics().density);
	}

	/** Puts the menu (behind) view in place; it stays hidden until the menu opens. */
	public void setMenu(View view) {
		if (behind != null) {
			removeView(behind);
		}
		behind = view;
		behind.setVisibility(showing ? VISIBLE : INVISIBLE);
		addView(behind, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the content (above) view in place, on top of the menu. */
	public void setContent(View view) {
		if (above != null) {
			removeView(above);
		}
		above = view;
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		above.setTranslationX(showing ? openOffset() : 0);
	}

	public void setMode(int mode) {
		// The mode is kept but never read, so the menu always sits on the left with the content
		// shifted right, while the library can also put the menu on the right.
		this.mode = mode;
	}

	/** TOUCHMODE_FULLSCREEN: a swipe anywhere opens; TOUCHMODE_MARGIN: only from the left margin */
	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setTouchModeBehind(int touchModeBehind) {
		this.touchModeBehind = touchModeBehind;
	}

	public void setShadowWidthRes(int shadowWidthResId) {
		shadowWidth = getResources().getDimensionPixelSize(shadowWidthResId);
		invalidate();
	}

	/** The shadow is drawn at the content's left edge. */
	public void setShadowDrawable(int shadowDrawableResId) {
		shadow = getContext().getDrawable(shadowDrawableResId);
		invalidate();
	}

	/** How much of the content stays visible when the menu is open. */
	public void setBehindOffsetRes(int behindOffsetResId) {
		behindOffset = getResources().getDimensionPixelSize(behindOffsetResId);
		if (showing && above != null) {
			above.setTranslationX(openOffset());
		}
	}

	public void setFadeDegree(float fadeDegree) {
		// The degree is kept but never read, so the menu is not faded while it opens, unlike the
		// library, which fades it by this degree.
		this.fadeDegree = fadeDegree;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		this.openedListener = listener;
	}

	public boolean isMenuShowing() {
		return showing;
	}

	public void toggle() {
		if (showing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		if (showing) {
			return;
		}
		showing = true;
		if (behind != null) {
			behind.setVisibility(VISIBLE);
		}
		if (above != null) {
			// The content jumps straight to its open offset, whereas the library animates this
			// slide by default.
			above.setTranslationX(openOffset());
		}
		invalidate();
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		showing = false;
		if (behind != null) {
			behind.setVisibility(INVISIBLE);
		}
		if (above != null) {
			above.setTranslationX(0);
		}
		invalidate();
	}

	private int openOffset() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return Math.max(0, width - behindOffset);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (showing && above != null) {
			above.setTranslationX(openOffset());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && shadowWidth > 0 && above != null) {
			int left = (int) (above.getLeft() + above.getTranslationX());
			shadow.setBounds(left - shadowWidth, above.getTop(), left, above.getBottom());
			shadow.draw(canvas);
		}
	}

	// True when a move of (dx, dy) is a horizontal swipe that opens or closes the menu.
	private boolean isSwipe(float dx, float dy) {
		if (Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		if (showing) {
			return dx < 0;
		}
		return dx > 0 && (touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= margin);
	}

	private boolean onShiftedContent() {
		return showing && above != null && downX >= above.getTranslationX();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			return onShiftedContent();
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(ev.getX() - downX, ev.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			if (isSwipe(dx, dy)) {
				toggle();
			} else if (onShiftedContent() && Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
				showContent();
			}
		}
		return true;
	}
}
