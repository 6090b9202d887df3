package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView prodDetailBadgesList;
    public final View sizeTagInclude;
    public final ImageView prodDetailFavoriteToggle;
    public final View unavailableInclude;
    public final MaterialButton shareButton;

    public IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding(ConstraintLayout rootView, RecyclerView prodDetailBadgesList, View sizeTagInclude, ImageView prodDetailFavoriteToggle, View unavailableInclude, MaterialButton shareButton) {
        this.rootView = rootView;
        this.prodDetailBadgesList = prodDetailBadgesList;
        this.sizeTagInclude = sizeTagInclude;
        this.prodDetailFavoriteToggle = prodDetailFavoriteToggle;
        this.unavailableInclude = unavailableInclude;
        this.shareButton = shareButton;
    }

    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_product_detail_image_collapsing_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.prodDetailBadgesList;
            RecyclerView prodDetailBadgesList = ViewBindings.findChildViewById(view, id);
            if (prodDetailBadgesList == null) {
                break missingId;
            }
            id = R.id.sizeTagInclude;
            View sizeTagInclude = ViewBindings.findChildViewById(view, id);
            if (sizeTagInclude == null) {
                break missingId;
            }
            id = R.id.prodDetailFavoriteToggle;
            ImageView prodDetailFavoriteToggle = ViewBindings.findChildViewById(view, id);
            if (prodDetailFavoriteToggle == null) {
                break missingId;
            }
            id = R.id.unavailableInclude;
            View unavailableInclude = ViewBindings.findChildViewById(view, id);
            if (unavailableInclude == null) {
                break missingId;
            }
            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }
            return new IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding((ConstraintLayout) view, prodDetailBadgesList, sizeTagInclude, prodDetailFavoriteToggle, unavailableInclude, shareButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
