/*
 * Draws a filled, anti-aliased circle centred in the view. The circle's diameter is the view's
 * smaller side, and the colour comes from setColor.
 */
package com.philips.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dot of one colour, used as a chart legend mark.
 */
public class ImageRound extends View {
	/**
	 * Has no colour until setColor is called.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ImageRound(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		paint.setColor(color);
		// Requests a redraw so the new colour shows at once.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Half the smaller side: a 40×30 view gets radius 15, so the circle fits without being
		// clipped.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
