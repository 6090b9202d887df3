/*
 * Builds a refreshable list screen. inflate creates the layout unattached and optionally adds it
 * to parent. bind then checks for the list, the no-connection overlay, the swipe-refresh container
 * and the toolbar before assembling the nested bindings. The overlay's own children are read into
 * an EmptyStateBinding and the toolbar is wrapped by MaterialToolbarBinding.bind, so their lookups
 * and casts apply here too.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import app.ui.binding2.EmptyStateBinding;

/**
 * Combines the list views with a nested EmptyStateBinding and MaterialToolbarBinding. getRoot returns
 * only this root, never the root of a nested binding.
 */
public final class RefreshableListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EmptyStateBinding noConnectionOverlay;
    public final RecyclerView navList;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbarBinding toolbar;

    public RefreshableListBinding(
            ConstraintLayout root,
            RecyclerView navList,
            EmptyStateBinding noConnectionOverlay,
            SwipeRefreshLayout swipeRefresh,
            MaterialToolbarBinding toolbar
    ) {
        this.root = root;
        this.navList = navList;
        this.noConnectionOverlay = noConnectionOverlay;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * attachToParent set to true needs a non-null parent, since addView is called on it directly.
     */
    public static RefreshableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.refreshable_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in the order navList, noConnectionOverlay, swipeRefresh, toolbar. id is updated
     * before each one, so the exception names the first view that is absent.
     */
    public static RefreshableListBinding bind(View view) {
        int id = R.id.navList;
        RecyclerView navList = ViewBindings.findChildViewById(view, id);
        if (navList != null) {
            id = R.id.noConnectionOverlay;
            ConstraintLayout overlay = ViewBindings.findChildViewById(view, id);
            if (overlay != null) {
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                if (swipeRefresh != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        // These four children come from plain findViewById calls on the overlay
                        // and are not null-checked, so a missing one reaches EmptyStateBinding as
                        // null.
                        EmptyStateBinding emptyState = new EmptyStateBinding(overlay,
                                (MaterialButton) overlay.findViewById(R.id.actionButton),
                                (ImageView) overlay.findViewById(R.id.icon),
                                (TextView) overlay.findViewById(R.id.title),
                                (TextView) overlay.findViewById(R.id.text));
                        // MaterialToolbarBinding.bind casts toolbar to MaterialToolbar, so a
                        // toolbar view of another class throws ClassCastException here.
                        return new RefreshableListBinding((ConstraintLayout) view, navList, emptyState,
                                swipeRefresh, MaterialToolbarBinding.bind(toolbar));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
