/*
 * A ScaleGestureDetector keeps a running zoom matrix and a matching scale factor up to date, and
 * onDraw applies that matrix to the canvas before ImageView draws the picture. Touches made with
 * one finger and no pinch go on to ImageView's normal handling, which is where clicks come from.
 */
package com.hn2046.wqds_consumer.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms, between 1x and 4x around the pinch; clicks and long clicks
 * still reach its listeners.
 */
public class TouchImageView extends ImageView {

    private float scale = 1f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new total scale is clamped to the range 1 to 4, and then divided by the
                // current scale to get the step to apply. For example, at a scale of 3 with a
                // gesture factor of 2, the total 6 is clamped to 4, the step is 4/3, and the scale
                // becomes exactly 4.
                float factor = Math.max(1f, Math.min(4f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // While a pinch is in progress, or more than one finger is down, the event is consumed
        // here, so no click or long click can fire during a zoom.
        if (detector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // save and restore keep the zoom matrix from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
