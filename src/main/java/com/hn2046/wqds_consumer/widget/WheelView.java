/*
 * Draws the items of an ArrayWheelAdapter as text rows, placed relative to currentItem, with two
 * lines framing the middle row. Vertical drags are turned into steps of whole rows, and each
 * registered listener is told the old and the new index when the item changes. The wanted height
 * is visibleItems rows of itemHeight.
 */
package com.hn2046.wqds_consumer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hn2046.wqds_consumer.util.DpUtil;
import com.hn2046.wqds_consumer.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the current item sits in the middle row, and dragging by one row height moves
 * to the next item.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 5;
    private final int itemHeight;
    /**
     * The y position where the drag started. It moves by whole rows as rows are used up, so any
     * leftover distance carries over to the next move event.
     */
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 36 dp tall, and both measuring and drag steps use this height.
        itemHeight = DpUtil.dip2px(context, 36);
        paint.setTextSize(DpUtil.dip2px(context, 16));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The current item is kept, so it may be set before the adapter.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // The index is not clamped here; an index outside the adapter only changes which rows are
        // drawn until a drag clamps it.
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize asks for visibleItems rows; for example, 5 rows of 54 px ask for 270 px. An
        // exact size from the parent, or a smaller at-most size, takes precedence over that.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Upward movement gives a positive number of rows, and the int cast truncates
                // toward zero. With itemHeight 54, moving from y 200 to 80 gives 120 / 54 = 2.2,
                // which becomes 2 rows; lastY then becomes 92, so 12 px are kept for the next
                // event.
                int rows = (int) ((lastY - event.getY()) / itemHeight);
                if (rows != 0 && adapter != null && adapter.getItemsCount() > 0) {
                    lastY -= rows * itemHeight;
                    int old = currentItem;
                    // The sum is clamped to the range 0 to count - 1, so dragging past either end
                    // stays on the first or the last item.
                    currentItem = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + rows));
                    // Listeners are called only when the index actually changes; a drag that
                    // pushes against an end is not reported.
                    if (old != currentItem) {
                        invalidate();
                        for (OnWheelChangedListener listener : listeners) {
                            listener.onChanged(this, old, currentItem);
                        }
                    }
                }
                // Move and up events are always consumed once handled here, so a drag does not
                // reach View's click handling.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // Each row is shifted by its distance from currentItem in rows. Subtracting half of
            // ascent plus descent centres the text vertically on that row, because ascent is
            // negative.
            float y = middle + (i - currentItem) * itemHeight - (paint.ascent() + paint.descent()) / 2;
            // Rows more than one row height outside the view are not drawn.
            if (y > -itemHeight && y < getHeight() + itemHeight) {
                paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
                canvas.drawText(adapter.getItemText(i).toString(), getWidth() / 2, y, paint);
            }
        }
    }
}
