/*
 * Adds spacing around the cells of a RecyclerView that uses a GridLayoutManager, choosing each
 * side from the cell's span position and the edgeFlags bit mask. Outer edges get the full spacing,
 * and inner gaps give half to each neighbouring cell, so two cells add up to one spacing. Only the
 * last adapter item gets bottom spacing. Left and right are swapped at the end for right-to-left
 * layouts.
 */
package app.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final int spacing;
    public final int edgeFlags;

    public GridSpacingDecoration(int spacing, int edgeFlags)
    {
        this.spacing = spacing;
        this.edgeFlags = edgeFlags;
    }

    // edgeFlags bits: 1 = left edge of the first column, 2 = between columns,
    // 4 = right edge of the last column and bottom of the last item
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // These casts require a GridLayoutManager and its layout params; any other layout manager
        // throws ClassCastException.
        int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int columnIndex = params.getSpanIndex();
        final int columnSize = params.getSpanSize();

        if (columnIndex == 0)
        {
            outRect.left = ((edgeFlags & 1) == 1) ? spacing : 0;
        }
        else
        {
            outRect.left = ((edgeFlags & 2) == 2) ? spacing / 2 : 0;
        }

        // A cell ends the row when its span index plus its span size reaches the span count: with
        // 3 columns, a cell at index 1 with size 2 is the last one.
        if (columnIndex + columnSize == columnCount)
        {
            outRect.right = ((edgeFlags & 4) == 4) ? spacing : 0;
        }
        else
        {
            outRect.right = ((edgeFlags & 2) == 2) ? spacing / 2 : 0;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = layoutParams.getViewLayoutPosition();
        final int cardCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // With no adapter, cardCount is 0, so no item gets bottom spacing.
        outRect.bottom = (position == cardCount - 1 && (edgeFlags & 4) == 4) ? spacing : 0;

        final boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl)
        {
            final int left = outRect.left;
            outRect.left = outRect.right;
            outRect.right = left;
        }
    }
}
