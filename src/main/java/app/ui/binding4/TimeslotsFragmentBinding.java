/*
 * Binds the timeslots_fragment screen in two tiers. bind requires five children (app bar, main
 * list, bottom container, announcements, tabs) and throws on the first one missing. The
 * constructor then fetches five more (toolbar, destination, confirmChange, premiumBanner,
 * restrictions) with findViewById. That call returns null when a view is absent, so those five
 * fields can be null and callers must check them before use. Every path builds the binding through
 * the constructor, so both tiers run each time.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.components.premium.PremiumBannerView;

public final class TimeslotsFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout bottomLayoutContainer;
    public final RecyclerView announcements;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final View destination;
    public final View confirmChange;
    public final PremiumBannerView premiumBanner;
    public final RecyclerView restrictions;

    /**
     * Only the five strictly checked views and the root are parameters. The other five fields are
     * derived from rootView inside the constructor, so rootView must be non-null.
     */
    public TimeslotsFragmentBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, RecyclerView recyclerView, FrameLayout bottomLayoutContainer, RecyclerView announcements, TabLayout tabLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.bottomLayoutContainer = bottomLayoutContainer;
        this.announcements = announcements;
        this.tabLayout = tabLayout;
        // findViewById returns the view cast to the field's type. A view of another type under
        // this id throws ClassCastException when assigned, while a missing id just leaves null.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.destination = rootView.findViewById(R.id.destination);
        this.confirmChange = rootView.findViewById(R.id.confirmChange);
        this.premiumBanner = rootView.findViewById(R.id.premiumBanner);
        this.restrictions = rootView.findViewById(R.id.restrictions);
    }

    public static TimeslotsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimeslotsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only if attachToParent is true. A null parent in
        // that case fails at addView.
        View view = inflater.inflate(R.layout.timeslots_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimeslotsFragmentBinding bind(View view) {
        int id;
        // Only these five lookups can break to the throw. The constructor's later lookups never
        // raise an error for a missing view.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.bottomLayoutContainer;
            FrameLayout bottomLayoutContainer = ViewBindings.findChildViewById(view, id);
            if (bottomLayoutContainer == null) {
                break missingId;
            }
            id = R.id.announcements;
            RecyclerView announcements = ViewBindings.findChildViewById(view, id);
            if (announcements == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout without a check before the constructor runs its
            // own lookups on it.
            return new TimeslotsFragmentBinding((ConstraintLayout) view, appBarLayout, recyclerView, bottomLayoutContainer, announcements, tabLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
