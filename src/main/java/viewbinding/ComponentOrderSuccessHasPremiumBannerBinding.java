/*
 * Wraps a constraint layout and three text views supplied by the caller and returns the layout as
 * root. Nothing is inflated or searched here, so the fields hold exactly the constructor
 * arguments, null included.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentOrderSuccessHasPremiumBannerBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final TextView hasPremiumBannerDescription;
    public final TextView hasPremiumBannerTitle;
    public final TextView hasPremiumBannerValue;

    public ComponentOrderSuccessHasPremiumBannerBinding(ConstraintLayout layout, TextView hasPremiumBannerDescription, TextView hasPremiumBannerTitle, TextView hasPremiumBannerValue) {
        this.layout = layout;
        this.hasPremiumBannerDescription = hasPremiumBannerDescription;
        this.hasPremiumBannerTitle = hasPremiumBannerTitle;
        this.hasPremiumBannerValue = hasPremiumBannerValue;
    }

    @Override
    public View getRoot() {
        // The root is the layout field, not any of the text views.
        return layout;
    }
}
