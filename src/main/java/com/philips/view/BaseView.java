package com.philips.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

/**
 * A view whose data arrives later. updateDisplay tells the listener after the current message, so a
 * callback's onSuccess or onError has run by then. The listener may send requests again; a view
 * tells it at most MAX_UPDATES times, so requests that keep failing do not loop without end.
 */
public class BaseView extends LinearLayout {
	private static final int MAX_UPDATES = 3;

	public interface OnDataChangeListener {
		void onDataChanged(BaseView view);
	}

	private OnDataChangeListener listener;
	private int updates;

	public BaseView(Context context) {
		super(context);
	}

	public void setOnDataChangeListener(OnDataChangeListener listener) {
		this.listener = listener;
	}

	public void updateDisplay() {
		if (listener == null || updates >= MAX_UPDATES) {
			return;
		}
		updates++;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				listener.onDataChanged(BaseView.this);
			}
		});
	}
}
