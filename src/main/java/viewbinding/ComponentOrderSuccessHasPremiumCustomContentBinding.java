/*
 * Keeps a root constraint layout, a linear layout container and a description text view as given
 * to the constructor; getRoot returns the constraint layout.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentOrderSuccessHasPremiumCustomContentBinding implements ViewBinding {
    public final ConstraintLayout view;
    /**
     * Only a reference to a LinearLayout; this class adds nothing to it and does not track its
     * children.
     */
    public final LinearLayout bannerContainer;
    public final TextView hasPremiumDescription;

    public ComponentOrderSuccessHasPremiumCustomContentBinding(ConstraintLayout view, LinearLayout bannerContainer, TextView hasPremiumDescription) {
        this.view = view;
        this.bannerContainer = bannerContainer;
        this.hasPremiumDescription = hasPremiumDescription;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
