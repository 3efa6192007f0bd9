/*
 * Makes a circular copy of a bitmap. It takes the largest centred square, paints a filled circle
 * of that size onto a new transparent ARGB_8888 bitmap, then draws the source square over it with
 * SRC_IN so that only pixels inside the circle remain.
 */
package com.philips.ui.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {
    // Crops the centre square of the bitmap and clips it to a circle.
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left;
        float right;
        float bottom;
        float dstRight;
        float dstBottom;
        if (width <= height) {
            // Integer division, so a width of 101 gives a radius of 50.
            roundPx = width / 2;
            bottom = width;
            right = width;
            dstRight = width;
            dstBottom = width;
            height = width;
            left = 0.0f;
        } else {
            // In the landscape case the source square is centred horizontally. For 201x100,
            // roundPx is 50, left is 50 and right is 151, so a strip 101 pixels wide is scaled
            // into a 100x100 output.
            roundPx = height / 2;
            left = (width - height) / 2;
            right = width - left;
            bottom = height;
            dstRight = height;
            dstBottom = height;
            width = height;
        }
        Bitmap output = null;
        try {
            // Both dimensions now equal the shorter side, so the output is square. If this
            // allocation throws OutOfMemoryError, the error is printed and null is returned.
            output = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect srcRect = new Rect((int) left, 0, (int) right, (int) bottom);
            Rect dstRect = new Rect(0, 0, (int) dstRight, (int) dstBottom);
            RectF rectF = new RectF(dstRect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            // A corner radius of half the side turns the rounded rectangle into a circle. SRC_IN
            // on the next draw keeps source pixels only where this shape was painted.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return output;
    }
}
