/*
 * CoordinatorLayout behavior that fades the attached child in and out according to where the cart
 * buttons inside the app bar sit in the window. The AppBarLayout is the only dependency it
 * accepts. On each change to that dependency, the behavior measures the top of the cart buttons
 * against the action bar height and maps that distance to an alpha. At zero alpha it hides the
 * child entirely.
 */
package cz.ixlatia.app.ui.product;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sezamo.app.R;

public class CartButtonsBehavior extends CoordinatorLayout.Behavior {
    /**
     * A single buffer reused on every callback, filled by getLocationInWindow.
     */
    public final int[] location;
    public int actionBarSize;
    /**
     * The last alpha applied. It starts at 1, so a computed alpha of 1 on the first change does no
     * view work.
     */
    public float alpha;

    public CartButtonsBehavior() {
        this.location = new int[2];
        new ValueAnimator();
        this.alpha = 1.0F;
    }

    public CartButtonsBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.location = new int[2];
        this.alpha = 1.0F;
        new ValueAnimator().setInterpolator(new AccelerateDecelerateInterpolator());
        TypedValue typedValue = new TypedValue();
        // Resolves a theme attribute given by numeric id. If it does not resolve, actionBarSize
        // stays 0, so any top at or below 0 gives alpha 1 and any higher top gives alpha 0.
        if (context.getTheme().resolveAttribute(16843499, typedValue, true)) {
            this.actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The child becomes visible as the cart buttons scroll up to the action bar.
        View cartButtons = dependency.findViewById(R.id.cartButtons);
        int[] location = this.location;
        cartButtons.getLocationInWindow(location);
        float top = location[1];
        float barSize = this.actionBarSize;
        // Example with barSize 100: top 80 gives offset -20 and alpha 1, top 150 gives 50 and
        // alpha 0.5, and top 250 gives 150 and alpha 0, which also sets GONE.
        float offset = top - barSize;
        float newAlpha = 1.0F;
        if (!(offset < 0.0F)) {
            if (offset >= 0.0F && offset < barSize) {
                newAlpha = 1.0F - Math.abs(offset / barSize);
            } else {
                newAlpha = 0.0F;
            }
        }

        if (this.alpha != newAlpha) {
            this.alpha = newAlpha;
            int visibility;
            if (newAlpha <= 0.0F) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            if (visibility != child.getVisibility()) {
                child.setVisibility(visibility);
            }

            child.setAlpha(newAlpha);
        }
        // False tells CoordinatorLayout that the child's size or position was not changed.
        return false;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) { }
}
