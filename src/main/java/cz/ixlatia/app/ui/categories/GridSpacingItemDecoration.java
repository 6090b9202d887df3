/*
 * Adds spacing around grid cells. Every item gets the spacing below it, and items spanning the
 * whole row get no side spacing. Other items get half the spacing on inner edges and double the
 * spacing on their outer edge.
 */
package cz.ixlatia.app.ui.categories;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Requires a GridLayoutManager and GridLayoutManager.LayoutParams on the items; with any
        // other layout manager these casts throw ClassCastException.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = gridLayoutManager.getSpanCount();
        recyclerView.getAdapter().getItemCount();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();
        int spacing = this.spacing;
        rect.bottom = spacing;
        // Full-width items get no horizontal spacing, outer columns get a wider outer edge
        if (spanSize != spanCount) {
            // Example with spacing 16: the first column gets left 32 and right 8, the last column
            // left 8 and right 32, and middle columns 8 on each side. Halving uses integer
            // division, so spacing 15 gives 7.
            if (spanIndex == 0) {
                rect.left = spacing * 2;
                rect.right = spacing / 2;
            } else if (spanIndex == spanCount - 1) {
                rect.left = spacing / 2;
                rect.right = spacing * 2;
            } else {
                int halfSpacing = spacing / 2;
                rect.right = halfSpacing;
                rect.left = halfSpacing;
            }
        } else {
            rect.left = 0;
            rect.right = 0;
        }
        // Mirror the offsets for right-to-left layouts
        if (recyclerView.getLayoutDirection() == 1) {
            int left = rect.left;
            rect.left = rect.right;
            rect.right = left;
        }
    }
}
