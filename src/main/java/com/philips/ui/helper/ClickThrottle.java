package com.philips.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 防止快速重复点击
 */
public class ClickThrottle {
    /**
     * Shared static state for all callers of isFastClick, with no synchronisation.
     */
    public static long lastClickTime;
    /** The time of the last message of showMessageWithListener, kept apart from clicks. */
    public static long lastMessageTime;
    public static long interval = 500;
    
    /**
     * 快速点击，间隔时间 小于{@link #interval}后，为true；否则设置{@link #lastClickTime}后，
     * 且返回false；
     * 慢速点击后，重置 {@link #lastClickTime} 
     * @return
     */
    public static boolean isFastClick() {

        return isFastClickWithin(interval);
    }

    public static boolean isFastClickWithin(long interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of 0 or less (same millisecond or clock moved back) counts as slow. A fast click
        // leaves lastClickTime unchanged: last 1000, now 1300 and interval 500 is fast, and the
        // window still ends at 1500.
        if ( 0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void showMessage(final Activity activity, CharSequence msg) {
        
        BackClickListener listener = new BackClickListener(activity);
        showMessageWithListener(activity, msg, listener);
    }

    public static void showMessageWithListener(Context context, CharSequence msg,
            View.OnClickListener listener) {

        long time = System.currentTimeMillis();
        long timeD = time - lastMessageTime;

        // The first call shows the toast and starts a 2000 ms window; a second call inside that
        // window runs the listener instead.
        if (timeD > 2000) {
            ToastHelper.showToast(context, msg);
            lastMessageTime = System.currentTimeMillis();
        } else if(listener !=null){
            // The listener is called with a null view.
            listener.onClick(null);
        }
    }

}
