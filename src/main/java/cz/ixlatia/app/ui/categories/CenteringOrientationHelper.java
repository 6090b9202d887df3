/*
 * Smooth scroller that stops with the target view centered in the visible box, ignoring the snap
 * preference.
 */
package cz.ixlatia.app.ui.categories;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenteringOrientationHelper extends LinearSmoothScroller {
    protected CenteringOrientationHelper(Context context) {
        super(context);
    }

    // Distance that centers the view inside the box
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800, which moves the view's
        // center from 1300 to 500.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }
}
