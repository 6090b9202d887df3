/*
 * Binds under one class either a layout with an included app bar and a RecyclerView, or a badge
 * layout with two badge texts, and layoutType records which. bind inspects the inflated view to
 * choose between them. It tries the list's children first and falls back to the two badges. When
 * neither set is complete, it throws NullPointerException carrying a missing view's resource name.
 * getRoot and getConstraintRoot then cast the shared root according to layoutType.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sezamo.app.R;
import androidx.viewbinding.ViewBindings;

public final class BadgeReservationBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup rootGroup;
    public final View badgeReserved;
    /**
     * Object rather than View because the int-first constructor accepts any object here, while the
     * badge constructor stores a TextView; readers cast it.
     */
    public final Object badgeCannotBeReserved;
    // the address list (screen_address_list): its toolbar and list; null in the badge layouts
    public final IncludeForgottenPasswordFpToolbarBinding includeAppbar;
    public final RecyclerView recycler;

    /**
     * Argument order differs from the other constructors: type code, then the badgeReserved view,
     * then the root, then the badgeCannotBeReserved object; bind calls it with 0 and a
     * LinearLayout root.
     */
    public BadgeReservationBinding(int n, View view, ViewGroup viewGroup, Object object) {
        this.layoutType = n;
        this.rootGroup = viewGroup;
        this.badgeCannotBeReserved = object;
        this.badgeReserved = view;
        this.includeAppbar = null;
        this.recycler = null;
    }

    public BadgeReservationBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        // Code 4 matches no case in getRoot, so the default branch returns this ConstraintLayout
        // root through getConstraintRoot.
        this.layoutType = 4;
        this.rootGroup = constraintLayout;
        this.badgeReserved = imageView;
        this.badgeCannotBeReserved = textView;
        this.includeAppbar = null;
        this.recycler = null;
    }

    /**
     * The address list: layoutType 1, a ConstraintLayout root with no badges.
     */
    public BadgeReservationBinding(ConstraintLayout constraintLayout, IncludeForgottenPasswordFpToolbarBinding includeAppbar, RecyclerView recycler) {
        this.layoutType = 1;
        this.rootGroup = constraintLayout;
        this.badgeReserved = null;
        this.badgeCannotBeReserved = null;
        this.includeAppbar = includeAppbar;
        this.recycler = recycler;
    }

    /**
     * Casts on every path, so it only suits roots that are ConstraintLayouts; with the
     * LinearLayout root that bind stores under code 0, the cast throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.layoutType) {
            default: {
                return (ConstraintLayout)this.rootGroup;
            }
            case 2: {
                return (ConstraintLayout)this.rootGroup;
            }
            case 1: 
        }
        return (ConstraintLayout)this.rootGroup;
    }

    public static BadgeReservationBinding bind(View view) {
        // Both list children are looked up before either is checked, so the list form is chosen
        // only when both exist; a view with just one of them goes on to the badge lookup.
        RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler);
        View includeAppbar = ViewBindings.findChildViewById(view, R.id.include_appbar);
        if (recycler != null && includeAppbar != null) {
            // The include is bound as its own binding so its children are reached through it, and
            // the root must be a ConstraintLayout or the cast throws.
            return new BadgeReservationBinding((ConstraintLayout)view, IncludeForgottenPasswordFpToolbarBinding.bind(includeAppbar), recycler);
        }
        // n holds the id tried last, so the exception names the first missing badge view, e.g.
        // badgeReserved when only badgeCannotBeReserved was found; the list ids are never named.
        int n = R.id.badgeCannotBeReserved;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.badgeReserved;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                // The root is cast to LinearLayout here, matching the case 0 branch of getRoot.
                return new BadgeReservationBinding(0, textView2, (LinearLayout)view, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Codes 1, 2 and any unlisted code resolve through getConstraintRoot, 3 casts to
        // AppBarLayout and 0 to LinearLayout; a root of another class throws ClassCastException.
        switch (this.layoutType) {
            default: {
                return this.getConstraintRoot();
            }
            case 3: {
                return (AppBarLayout)this.rootGroup;
            }
            case 2: {
                return this.getConstraintRoot();
            }
            case 1: {
                return this.getConstraintRoot();
            }
            case 0: 
        }
        return (LinearLayout)this.rootGroup;
    }
}
