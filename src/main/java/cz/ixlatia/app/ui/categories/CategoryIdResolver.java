/*
 * Works out which category a scrolled category grid shows. It inspects the view and holder at the
 * first completely visible position and turns to other positions only when no row is fully
 * visible. The id comes from the selected filter of a SubCategoryViewHolder.
 */
package cz.ixlatia.app.ui.categories;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import java.util.List;

import app.category.CategoryListItem;
import cz.ixlatia.app.ui.categories.viewholder.SubCategoryViewHolder;

public final class CategoryIdResolver {
    /**
     * View ids, not adapter view types, that mark a category row; the first completely visible
     * view's id is checked against this list.
     */
    public static final List<Integer> categoryViewTypes = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.list_item_category,
            R.id.prodItemContainer});

    // Returns the category id of the found category item, 0 for the filter row, otherwise -1
    public static long findFirstCategoryId(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        // If no view is completely visible, the position is -1, which later selects the fallback
        // lookup.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        View positionView = layoutManager.findViewByPosition(position);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        long result;
        // The filter row is checked first and yields 0, whatever holder sits at that position.
        if (positionView != null && positionView.getId() == R.id.list_item_filter) {
            result = 0L;
        } else {
            Long categoryId = null;
            // A null view gives a null id, which the list does not contain, so control moves on to
            // the position -1 check.
            Integer viewId = positionView != null ? Integer.valueOf(positionView.getId()) : null;
            if (categoryViewTypes.contains(viewId)) {
                // A category row whose holder is not a SubCategoryViewHolder, or has no selected
                // filter or a null catId, falls through to -1 without trying the fallback
                // positions.
                if (viewHolder instanceof SubCategoryViewHolder) {
                    CategoryListItem.Category category = ((SubCategoryViewHolder) viewHolder).getSelectedFilter();
                    if (category != null) {
                        categoryId = category.getCatId();
                    }
                    if (categoryId != null) {
                        return categoryId;
                    }
                }
            } else if (position == -1) {
                // If no first view was found, the last completely visible one is tried. If that
                // also finds nothing, the holder at the first visible position is used.
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastPosition != -1) {
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForLayoutPosition(lastPosition);
                    if (lastViewHolder instanceof SubCategoryViewHolder) {
                        CategoryListItem.Category category = ((SubCategoryViewHolder) lastViewHolder).getSelectedFilter();
                        if (category != null) {
                            categoryId = category.getCatId();
                        }
                        if (categoryId != null) {
                            return categoryId;
                        }
                    }
                } else {
                    // findFirstVisibleItemPosition also counts partly visible rows, so this can
                    // still find a holder when no row fits fully, e.g. a single row taller than
                    // the list.
                    RecyclerView.ViewHolder fallbackViewHolder = recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition());
                    if (fallbackViewHolder instanceof SubCategoryViewHolder) {
                        CategoryListItem.Category category = ((SubCategoryViewHolder) fallbackViewHolder).getSelectedFilter();
                        if (category != null) {
                            categoryId = category.getCatId();
                        }
                        if (categoryId != null) {
                            return categoryId;
                        }
                    }
                }
            }
            // Every lookup that does not return early ends here with -1.
            result = -1L;
        }
        return result;
    }
}
