/*
 * Binds the essential banners block, a ConstraintLayout with a RecyclerView and two further views
 * held only as View. It is used on its own through inflate and also nested, since the empty-cart
 * binding passes its included root into bind here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeScreenCartEssentialBannersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView bannersList;
    /**
     * Typed as View, so any widget class with this ID passes the check; callers get only View
     * methods unless they cast.
     */
    public final View bannersRoot;
    public final View bannerEndDivider;

    public IncludeScreenCartEssentialBannersBinding(ConstraintLayout rootView, RecyclerView bannersList, View bannersRoot, View bannerEndDivider) {
        this.rootView = rootView;
        this.bannersList = bannersList;
        this.bannersRoot = bannersRoot;
        this.bannerEndDivider = bannerEndDivider;
    }

    public static IncludeScreenCartEssentialBannersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenCartEssentialBannersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_essential_banners, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The three IDs are checked in field order. If only bannerEndDivider is absent, the first two
     * lookups succeed, id ends up as bannerEndDivider, and the message names that ID even when the
     * caller was binding the empty-cart layout.
     */
    public static IncludeScreenCartEssentialBannersBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.bannersList;
            RecyclerView bannersList = ViewBindings.findChildViewById(view, id);
            if (bannersList == null) {
                break missingId;
            }
            id = R.id.bannersRoot;
            View bannersRoot = ViewBindings.findChildViewById(view, id);
            if (bannersRoot == null) {
                break missingId;
            }
            id = R.id.bannerEndDivider;
            View bannerEndDivider = ViewBindings.findChildViewById(view, id);
            if (bannerEndDivider == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null, so the fields of an instance
            // from bind are never null.
            return new IncludeScreenCartEssentialBannersBinding((ConstraintLayout) view, bannersList, bannersRoot, bannerEndDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
