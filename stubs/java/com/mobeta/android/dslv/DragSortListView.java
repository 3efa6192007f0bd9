// Stand-in for the DragSortListView library's list (com.mobeta.android.dslv.DragSortListView).
// A long press on a row starts a drag (drag/drop reports); a horizontal fling on a row reports remove.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

public class DragSortListView extends ListView {

	public interface DragListener {
		/** The dragged row moved from row {@code from} to row {@code to}. */
		void drag(int from, int to);
	}

	public interface DropListener {
		/** The row first picked up at {@code from} was released over row {@code to}. */
		void drop(int from, int to);
	}

	public interface RemoveListener {
		void remove(int which);
	}

	private DragListener dragListener;
	private DropListener dropListener;
	private RemoveListener removeListener;
	private int dragFrom = -1, dragAt;
	private float downX, downY;
	private final int slop;

	public DragSortListView(Context context) {
		this(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				dragFrom = position;
				dragAt = position;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return true;
			}
		});
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (dragFrom >= 0) {
			if (action == MotionEvent.ACTION_MOVE) {
				int p = pointToPosition((int) ev.getX(), (int) ev.getY());
				if (p != INVALID_POSITION && p != dragAt) {
					int from = dragAt;
					dragAt = p;
					if (dragListener != null) {
						dragListener.drag(from, p);
					}
				}
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				int from = dragFrom;
				dragFrom = -1;
				if (action == MotionEvent.ACTION_UP && dropListener != null) {
					dropListener.drop(from, dragAt);
				}
			}
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (action == MotionEvent.ACTION_UP && removeListener != null) {
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			int p = pointToPosition((int) downX, (int) downY);
			if (Math.abs(dx) > slop && Math.abs(dx) > 2 * Math.abs(dy) && p != INVALID_POSITION) {
				// cancel the list's own handling so the fling is not also taken as a click
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				removeListener.remove(p);
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}
}
