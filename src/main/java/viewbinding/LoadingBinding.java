/*
 * Inflates the homepage loading item and binds its shimmer frame plus five included shimmer cards,
 * each wrapped in its own ShimmerCardBinding. bind looks up all six children first and only then
 * builds the nested bindings, so it returns either a complete binding or none.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding4.ShimmerCardBinding;
import com.sezamo.app.R;

/** A homepage component still loading: one skeleton per kind of component, in one frame. */
public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout shimmerFrame;
    public final ShimmerCardBinding shimmerBanners;
    public final ShimmerCardBinding shimmerProducts;
    public final ShimmerCardBinding shimmerGeneralTall;
    public final ShimmerCardBinding shimmerGeneralSmall;
    public final ShimmerCardBinding shimmerCategories;

    public LoadingBinding(ConstraintLayout rootView, FrameLayout shimmerFrame, ShimmerCardBinding shimmerBanners, ShimmerCardBinding shimmerProducts, ShimmerCardBinding shimmerGeneralTall, ShimmerCardBinding shimmerGeneralSmall, ShimmerCardBinding shimmerCategories) {
        this.rootView = rootView;
        this.shimmerFrame = shimmerFrame;
        this.shimmerBanners = shimmerBanners;
        this.shimmerProducts = shimmerProducts;
        this.shimmerGeneralTall = shimmerGeneralTall;
        this.shimmerGeneralSmall = shimmerGeneralSmall;
        this.shimmerCategories = shimmerCategories;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout inflated is list_item_homepage_loading, so renaming that resource needs this
     * reference changed. The parent only lends layout params unless attachToParent asks for
     * addView.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoadingBinding bind(View view) {
        int id;
        // As in the other bind methods, id tracks the lookup in progress. For example, with
        // shimmerFrame and shimmerBanners present but shimmerProducts absent, the break leaves id
        // at shimmerProducts and the message names it.
        missingId: {
            id = R.id.shimmerFrame;
            FrameLayout shimmerFrame = ViewBindings.findChildViewById(view, id);
            if (shimmerFrame == null) {
                break missingId;
            }
            id = R.id.shimmerBanners;
            // The five card lookups stay typed as plain View because each is only handed to
            // ShimmerCardBinding.bind, which accepts a View.
            View shimmerBanners = ViewBindings.findChildViewById(view, id);
            if (shimmerBanners == null) {
                break missingId;
            }
            id = R.id.shimmerProducts;
            View shimmerProducts = ViewBindings.findChildViewById(view, id);
            if (shimmerProducts == null) {
                break missingId;
            }
            id = R.id.shimmerGeneralTall;
            View shimmerGeneralTall = ViewBindings.findChildViewById(view, id);
            if (shimmerGeneralTall == null) {
                break missingId;
            }
            id = R.id.shimmerGeneralSmall;
            View shimmerGeneralSmall = ViewBindings.findChildViewById(view, id);
            if (shimmerGeneralSmall == null) {
                break missingId;
            }
            id = R.id.shimmerCategories;
            View shimmerCategories = ViewBindings.findChildViewById(view, id);
            if (shimmerCategories == null) {
                break missingId;
            }
            // The nested binds run in the order banners, products, tall, small, categories, and
            // only after every top-level id was found. A failure inside one of them propagates out
            // of this method instead of reaching the throw below.
            return new LoadingBinding((ConstraintLayout) view, shimmerFrame, ShimmerCardBinding.bind(shimmerBanners), ShimmerCardBinding.bind(shimmerProducts), ShimmerCardBinding.bind(shimmerGeneralTall), ShimmerCardBinding.bind(shimmerGeneralSmall), ShimmerCardBinding.bind(shimmerCategories));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
