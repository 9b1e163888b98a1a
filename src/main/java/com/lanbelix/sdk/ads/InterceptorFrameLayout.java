/*
 * Frame layout acting as an ad placement that decides which touches reach its children: touches
 * inside a stored rectangle and touches in a strip along the top pass through, and the rest are
 * consumed by the layout. Each newly built instance stores itself in a static field so other code
 * can reach the latest one.
 */
package com.lanbelix.sdk.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdPlacement;

public class InterceptorFrameLayout extends FrameLayout implements AdPlacement {

    /**
     * Holds the most recently constructed instance; each construction overwrites it and nothing
     * here clears it.
     */
    public static AdPlacement current = null;

    private int leftBound, bottomBound, rightBound, topBound;

    public InterceptorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        current = this;
    }

    /**
     * Strip height is 16dp in pixels plus top padding, e.g. at density 2.0 with 8px padding it is
     * 32 + 8 = 40px.
     */
    private float getTopClickablePadding() {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()) +
                getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches inside the pass-through bounds reach the children; elsewhere,
        // everything below the top clickable strip is intercepted.
        if (ev.getX() > leftBound && ev.getX() < rightBound
                && ev.getY() > topBound && ev.getY() < bottomBound) {
            return false;
        }
        // Returning true takes the gesture away from the children; a touch above the strip height
        // returns false and reaches them.
        return !(ev.getY() < getTopClickablePadding());
    }
}
