/*
 * Binds a screen layout that holds a bottom navigation bar and a navigation fragment container.
 * inflate creates the view tree, then bind checks the required children and builds the binding.
 * Only the root and the BottomNavigationView are kept; the fragment container must be present but
 * is not stored.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sezamo.app.R;

public final class BottomNavBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView contentBottomNav;

    public BottomNavBinding(ConstraintLayout rootView, BottomNavigationView navigationView) {
        this.root = rootView;
        this.contentBottomNav = navigationView;
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added afterwards, so attachToParent set to true
     * needs a non-null parent or addView throws.
     */
    public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the last ID looked up, so when a check fails the exception names that view.
     * A root that is not a ConstraintLayout fails the cast instead.
     */
    public static BottomNavBinding bind(View view) {
        int id = R.id.contentBottomNav;
        BottomNavigationView contentBottomNav = ViewBindings.findChildViewById(view, id);
        if (contentBottomNav != null) {
            id = R.id.contentMainNavigationFragment;
            if (ViewBindings.<FragmentContainerView>findChildViewById(view, id) != null) {
                return new BottomNavBinding((ConstraintLayout) view, contentBottomNav);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
