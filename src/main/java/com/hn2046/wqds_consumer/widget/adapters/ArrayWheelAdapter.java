package com.hn2046.wqds_consumer.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * The items of a wheel; a null list means no items.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items.get(index));
    }
}
