/*
 * Binds a ConstraintLayout that holds a delivery info view and a shimmer layout, and requires
 * both. bind checks timeSlots and then headerShimmer, stopping at the first one not found. The
 * inflate overloads end in that same bind call. The delivery info view is exposed under two field
 * names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.common.UserDeliveryInfoView;

public final class HomepageScrollableBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final UserDeliveryInfoView timeSlots;
    public final ShimmerFrameLayout headerShimmer;
    // The delivery info view, under the name the delivery info binder reads.
    public final UserDeliveryInfoView userDeliveryInfoView;

    public HomepageScrollableBinding(ConstraintLayout rootView, UserDeliveryInfoView timeSlots, ShimmerFrameLayout headerShimmer) {
        this.rootView = rootView;
        this.timeSlots = timeSlots;
        this.headerShimmer = headerShimmer;
        // Aliases timeSlots rather than looking anything up again, so both fields hold one and the
        // same view.
        this.userDeliveryInfoView = timeSlots;
    }

    public static HomepageScrollableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards only on request. In that case the parent must be
     * non-null.
     */
    public static HomepageScrollableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_homepage_scrollable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomepageScrollableBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.timeSlots;
            UserDeliveryInfoView timeSlots = ViewBindings.findChildViewById(view, id);
            if (timeSlots == null) {
                break missingId;
            }
            // Checked only after timeSlots was found, so when both are absent the error names
            // timeSlots.
            id = R.id.headerShimmer;
            ShimmerFrameLayout headerShimmer = ViewBindings.findChildViewById(view, id);
            if (headerShimmer == null) {
                break missingId;
            }
            // If the layout root is some other type, this cast throws ClassCastException rather
            // than the NullPointerException below.
            return new HomepageScrollableBinding((ConstraintLayout) view, timeSlots, headerShimmer);
        }
        // The message carries the resource name of the id that failed. For example, it ends in
        // id/headerShimmer when only the shimmer is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
