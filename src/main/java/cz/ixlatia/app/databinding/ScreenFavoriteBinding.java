/*
 * Holds the favourites screen's views and is built only through its constructor, since it has no
 * inflate or bind. The caller finds each view itself, and nothing here checks the views it passes.
 */
package cz.ixlatia.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

public final class ScreenFavoriteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout categoryTabs;
    public final ProgressBar progress;
    public final RecyclerView recyclerFavoriteItems;
    public final SwipeRefreshLayout reload;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public ScreenFavoriteBinding(ConstraintLayout rootView, TabLayout categoryTabs, ProgressBar progress, RecyclerView recyclerFavoriteItems, SwipeRefreshLayout reload, Toolbar toolbar) {
        this.rootView = rootView;
        this.categoryTabs = categoryTabs;
        this.progress = progress;
        this.recyclerFavoriteItems = recyclerFavoriteItems;
        this.reload = reload;
        this.toolbar = toolbar;
        // recyclerView and swipeRefresh are second names for the list and the reload layout. Each
        // pair is one object, so code using either name reaches the same view.
        this.recyclerView = recyclerFavoriteItems;
        this.swipeRefresh = reload;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
