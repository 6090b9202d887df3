/*
 * Binds the empty-cart layout: two TextViews, two MaterialButtons and an included banners block,
 * which is held as a nested IncludeScreenCartEssentialBannersBinding rather than a plain view.
 * bind finds the include root by ID, binds the nested layout at once and then checks the remaining
 * four children, so callers reach the banner list through emptyCartBanners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenCartNoDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The included block's own root and children are reached through this object, for example
     * emptyCartBanners.bannersList.
     */
    public final IncludeScreenCartEssentialBannersBinding emptyCartBanners;
    public final TextView emptyMessage;
    public final MaterialButton btnPastOrders;
    public final TextView emptyText;
    public final MaterialButton btnShoppingLists;

    public IncludeScreenCartNoDataBinding(ConstraintLayout rootView, IncludeScreenCartEssentialBannersBinding emptyCartBanners, TextView emptyMessage, MaterialButton btnPastOrders, TextView emptyText, MaterialButton btnShoppingLists) {
        this.rootView = rootView;
        this.emptyCartBanners = emptyCartBanners;
        this.emptyMessage = emptyMessage;
        this.btnPastOrders = btnPastOrders;
        this.emptyText = emptyText;
        this.btnShoppingLists = btnShoppingLists;
    }

    public static IncludeScreenCartNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenCartNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_no_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenCartNoDataBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.emptyCartBanners;
            // The ID given to the include tag marks the included layout's root, so this lookup
            // returns that ConstraintLayout and not a child inside it.
            View emptyCartBanners_ = ViewBindings.findChildViewById(view, id);
            if (emptyCartBanners_ == null) {
                break missingId;
            }
            // The nested bind runs before emptyMessage is looked up. A view missing inside the
            // banners layout therefore throws from there first, naming an ID such as bannersList,
            // and the later siblings here are never checked.
            IncludeScreenCartEssentialBannersBinding emptyCartBanners = IncludeScreenCartEssentialBannersBinding.bind(emptyCartBanners_);
            id = R.id.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(view, id);
            if (emptyMessage == null) {
                break missingId;
            }
            id = R.id.btnPastOrders;
            MaterialButton btnPastOrders = ViewBindings.findChildViewById(view, id);
            if (btnPastOrders == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.btnShoppingLists;
            MaterialButton btnShoppingLists = ViewBindings.findChildViewById(view, id);
            if (btnShoppingLists == null) {
                break missingId;
            }
            return new IncludeScreenCartNoDataBinding((ConstraintLayout) view, emptyCartBanners, emptyMessage, btnPastOrders, emptyText, btnShoppingLists);
        }
        // Checks run in the order emptyCartBanners, emptyMessage, btnPastOrders, emptyText,
        // btnShoppingLists, and the first null one is the one named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
