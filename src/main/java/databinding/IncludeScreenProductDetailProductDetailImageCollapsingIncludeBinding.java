/*
 * Holds typed references to the views of the product detail image area: an image RecyclerView with
 * its CircleIndicator2, a badges list, a favorite toggle, a share button and two nested include
 * bindings for the size tag and the unavailable state. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or from bind on a view that is already inflated.
 * bind resolves each required child in a fixed order and throws on the first one it cannot find.
 * The root must be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import me.relex.circleindicator.CircleIndicator2;

public final class IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView prodDetailImageList;
    public final CircleIndicator2 prodDetailImageListIndicator;
    public final RecyclerView prodDetailBadgesList;
    public final IncludeProductDetailSizeTagBinding sizeTagInclude;
    public final ImageView prodDetailFavoriteToggle;
    public final IncludeProductDetailUnavailableBinding unavailableInclude;
    public final MaterialButton shareButton;

    public IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding(FrameLayout rootView, RecyclerView prodDetailImageList, CircleIndicator2 prodDetailImageListIndicator, RecyclerView prodDetailBadgesList, IncludeProductDetailSizeTagBinding sizeTagInclude, ImageView prodDetailFavoriteToggle, IncludeProductDetailUnavailableBinding unavailableInclude, MaterialButton shareButton) {
        this.rootView = rootView;
        this.prodDetailImageList = prodDetailImageList;
        this.prodDetailImageListIndicator = prodDetailImageListIndicator;
        this.prodDetailBadgesList = prodDetailBadgesList;
        this.sizeTagInclude = sizeTagInclude;
        this.prodDetailFavoriteToggle = prodDetailFavoriteToggle;
        this.unavailableInclude = unavailableInclude;
        this.shareButton = shareButton;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to turn them into
     * layout params; use the three-argument form when the future parent is known.
     */
    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root and not the parent,
        // which is what bind needs; attaching is done by hand in the next step.
        View view = inflater.inflate(R.layout.include_screen_product_detail_product_detail_image_collapsing_include, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding bind(View view) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still
        // holding the identifier being searched, so the message names the first missing view; for
        // example, if both lists before it were found but prodDetailBadgesList is absent, the
        // message names prodDetailBadgesList.
        missingId: {
            id = R.id.prodDetailImageList;
            RecyclerView prodDetailImageList = ViewBindings.findChildViewById(view, id);
            if (prodDetailImageList == null) {
                break missingId;
            }
            id = R.id.prodDetailImageListIndicator;
            CircleIndicator2 prodDetailImageListIndicator = ViewBindings.findChildViewById(view, id);
            if (prodDetailImageListIndicator == null) {
                break missingId;
            }
            id = R.id.prodDetailBadgesList;
            RecyclerView prodDetailBadgesList = ViewBindings.findChildViewById(view, id);
            if (prodDetailBadgesList == null) {
                break missingId;
            }
            id = R.id.sizeTagInclude;
            View sizeTagInclude_ = ViewBindings.findChildViewById(view, id);
            if (sizeTagInclude_ == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the favorite toggle
            // is checked, so any failure from this call comes ahead of later missing-view errors.
            IncludeProductDetailSizeTagBinding sizeTagInclude = IncludeProductDetailSizeTagBinding.bind(sizeTagInclude_);
            id = R.id.prodDetailFavoriteToggle;
            ImageView prodDetailFavoriteToggle = ViewBindings.findChildViewById(view, id);
            if (prodDetailFavoriteToggle == null) {
                break missingId;
            }
            id = R.id.unavailableInclude;
            View unavailableInclude_ = ViewBindings.findChildViewById(view, id);
            if (unavailableInclude_ == null) {
                break missingId;
            }
            IncludeProductDetailUnavailableBinding unavailableInclude = IncludeProductDetailUnavailableBinding.bind(unavailableInclude_);
            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding((FrameLayout) view, prodDetailImageList, prodDetailImageListIndicator, prodDetailBadgesList, sizeTagInclude, prodDetailFavoriteToggle, unavailableInclude, shareButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
