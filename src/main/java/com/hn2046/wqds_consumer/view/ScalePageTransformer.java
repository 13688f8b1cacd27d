/*
 * Shrinks ViewPager pages as they move away from the centre, linearly from full size down to 0.6
 * of it.
 */
package com.hn2046.wqds_consumer.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * 缩放区间在0.6--1.0
     */
    public static final float MIN_SCALE = 0.6f;
    public static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // The clamped position gives the scale: 0 gives 1.0, 0.5 gives 0.8, and 1 or more gives
        // 0.6.
        float scaleFactor = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        //API<19 时让父布局重新布局
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the parent is asked to lay out again after the scale changes.
            View parent = (View) page.getParent();
            parent.requestLayout();
        }
    }
}
