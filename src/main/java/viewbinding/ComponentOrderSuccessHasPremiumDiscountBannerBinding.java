/*
 * Holds a root constraint layout, a material button and a description text view passed in by the
 * caller. No inflation or id lookup takes place, and getRoot returns the layout.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ComponentOrderSuccessHasPremiumDiscountBannerBinding implements ViewBinding {
    public final ConstraintLayout layout;
    /**
     * Only the reference is kept; this class attaches no click listener.
     */
    public final MaterialButton hasPremiumDiscountBannerButton;
    public final TextView hasPremiumDiscountBannerDescription;

    public ComponentOrderSuccessHasPremiumDiscountBannerBinding(ConstraintLayout layout, MaterialButton hasPremiumDiscountBannerButton, TextView hasPremiumDiscountBannerDescription) {
        this.layout = layout;
        this.hasPremiumDiscountBannerButton = hasPremiumDiscountBannerButton;
        this.hasPremiumDiscountBannerDescription = hasPremiumDiscountBannerDescription;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
