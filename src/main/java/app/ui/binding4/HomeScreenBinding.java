/*
 * Holds the views of a ConstraintLayout screen: a FrameLayout, a RecyclerView, a ContentListView,
 * a SwipeRefreshLayout, a Guideline and four nested bindings for included layouts. getRoot returns
 * the ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.ConstraintBinding;
import app.ui.binding2.EmptyStateBinding;

public final class HomeScreenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout contentFrame;
    public final ConstraintBinding toolbarView;
    public final EmptyStateBinding searchBar;
    /**
     * Fully qualified because the EmptyStateBinding from app.ui.binding2 is already imported and
     * the two classes share a simple name.
     */
    public final databinding.EmptyStateBinding statusBanner;
    public final RecyclerView listView;
    public final ContentListView contentList;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbarBinding loadingOverlay;
    public final Guideline guideline;

    /**
     * Each argument is stored in the field at the same position, and the two EmptyStateBinding
     * classes differ in package, so passing one in place of the other fails to compile.
     */
    public HomeScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintBinding constraintBinding, EmptyStateBinding emptyStateBinding, databinding.EmptyStateBinding emptyStateBinding2, RecyclerView recyclerView, ContentListView contentListView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbarBinding toolbarBinding2, Guideline guideline) {
        this.rootLayout = constraintLayout;
        this.contentFrame = frameLayout;
        this.toolbarView = constraintBinding;
        this.searchBar = emptyStateBinding;
        this.statusBanner = emptyStateBinding2;
        this.listView = recyclerView;
        this.contentList = contentListView;
        this.swipeRefresh = swipeRefreshLayout;
        this.loadingOverlay = toolbarBinding2;
        this.guideline = guideline;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
