/*
 * Holds one pickup point row's views: a title, address, distance, delivery time, a private badge
 * and a flexbox of captions. Nothing here inflates or looks up views, so the caller passes them
 * all in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

public final class PickupItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView badgePrivate;
    public final FlexboxLayout captions;
    public final TextView deliveryTime;
    /**
     * A field separate from rootView, which is what getRoot returns. Whether both point at the
     * same layout depends on what the caller passes.
     */
    public final ConstraintLayout rootLayout;
    public final TextView txtAddress;
    public final TextView txtDistance;
    public final TextView txtTitle;

    public PickupItemBinding(ConstraintLayout rootView, TextView badgePrivate, FlexboxLayout captions, TextView deliveryTime, ConstraintLayout rootLayout, TextView txtAddress, TextView txtDistance, TextView txtTitle) {
        this.rootView = rootView;
        this.badgePrivate = badgePrivate;
        this.captions = captions;
        this.deliveryTime = deliveryTime;
        this.rootLayout = rootLayout;
        this.txtAddress = txtAddress;
        this.txtDistance = txtDistance;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
