/*
 * Serves two layouts that share a ConstraintLayout root. One holds a ShimmerFrameLayout and a
 * UserDeliveryInfoView (layoutType 0), the other two MaterialCardViews (layoutType 1). getRoot
 * returns the ConstraintLayout for both, since its switch has only a default branch.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import cz.ixlatia.app.ui.common.UserDeliveryInfoView;

public final class DeliveryInfoCardBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    /**
     * Typed as FrameLayout so it fits both forms, as MaterialCardView and ShimmerFrameLayout both
     * extend FrameLayout.
     */
    public final FrameLayout cardView;
    /**
     * ViewGroup for the same reason; readers cast it to whichever class the chosen form stored.
     */
    public final ViewGroup infoView;

    public DeliveryInfoCardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2) {
        this.layoutType = 1;
        this.rootLayout = constraintLayout;
        this.cardView = materialCardView;
        this.infoView = materialCardView2;
    }

    public DeliveryInfoCardBinding(ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, UserDeliveryInfoView userDeliveryInfoView) {
        this.layoutType = 0;
        this.rootLayout = constraintLayout;
        this.cardView = shimmerFrameLayout;
        this.infoView = userDeliveryInfoView;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        switch (this.layoutType) {
            default: {
                constraintLayout = this.rootLayout;
                break;
            }
        }
        return constraintLayout;
    }
}
