package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.EmptyStateBinding;

/**
 * Combines the list views with a nested EmptyStateBinding and ToolbarBinding2. getRoot returns
 * only this root, never the root of a nested binding.
 */
public final class RefreshableListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EmptyStateBinding adapter;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarBinding2 toolbarBinding;

    public RefreshableListBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            EmptyStateBinding adapter,
            SwipeRefreshLayout refreshLayout,
            ToolbarBinding2 toolbarBinding
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
