package com.hn2046.wqds_consumer.widget;

public interface OnWheelChangedListener {
    /**
     * Called when the user has moved the wheel to another item.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
