package cz.ixlatia.app.ui.categories;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import java.util.List;

import app.category.CategoryListItem;
import cz.ixlatia.app.ui.categories.viewholder.SubCategoryViewHolder;

/**
 * Resolves the category id at the start of the visible grid.
 */
public final class CategoryIdResolver {
    /**
     * Row view ids whose holder may carry a category id.
     */
    public static final List<Integer> categoryViewTypes = androidx.compose.animation.core.h_2.Z(new Integer[]{R.id.list_item_category,
            R.id.prodItemContainer});

    // Returns the category id of the found category item, 0 for the filter row, otherwise -1
    public static long findFirstCategoryId(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        View firstView = layoutManager.e1(0, layoutManager.I(), true, false);
        int position;
        if (firstView == null) {
            // If no view is found, the position is -1, which later selects the fallback lookup.
            position = -1;
        } else {
            position = RecyclerView.m_2.Q(firstView);
        }
        View positionView = layoutManager.C(position);
        RecyclerView.ViewHolder viewHolder = recyclerView.G(position, false);
        long result;
        // The filter row takes priority and maps to 0.
        if (positionView != null && positionView.getId() == R.id.list_item_filter) {
            result = 0L;
        } else {
            Long categoryId = null;
            Integer viewId = positionView != null ? Integer.valueOf(positionView.getId()) : null;
            // A null view id never matches, so a missing view is handled by the position check
            // below.
            if (kotlin.collections.x_2.b1(categoryViewTypes, viewId)) {
                if (viewHolder instanceof SubCategoryViewHolder) {
                    CategoryListItem.Category category = ((SubCategoryViewHolder) viewHolder).boundCategory;
                    if (category != null) {
                        categoryId = category.categoryId;
                    }
                    // A category row without a SubCategoryViewHolder or a bound category gives -1;
                    // no other row is tried.
                    if (categoryId != null) {
                        return categoryId;
                    }
                }
            } else if (position == -1) {
                // If no first view was found, a second e1 lookup is tried. If that also finds
                // nothing, the holder at b1 is used.
                View lastView = layoutManager.e1(layoutManager.I() - 1, -1, true, false);
                int lastPosition;
                if (lastView == null) {
                    lastPosition = -1;
                } else {
                    lastPosition = RecyclerView.m_2.Q(lastView);
                }
                if (lastPosition != -1) {
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.G(lastPosition, false);
                    if (lastViewHolder instanceof SubCategoryViewHolder) {
                        CategoryListItem.Category category = ((SubCategoryViewHolder) lastViewHolder).boundCategory;
                        if (category != null) {
                            categoryId = category.categoryId;
                        }
                        if (categoryId != null) {
                            return categoryId;
                        }
                    }
                } else {
                    RecyclerView.ViewHolder fallbackViewHolder = recyclerView.G(layoutManager.b1(), false);
                    if (fallbackViewHolder instanceof SubCategoryViewHolder) {
                        CategoryListItem.Category category = ((SubCategoryViewHolder) fallbackViewHolder).boundCategory;
                        if (category != null) {
                            categoryId = category.categoryId;
                        }
                        if (categoryId != null) {
                            return categoryId;
                        }
                    }
                }
            }
            // Any other case gives -1, including a non-category row at a valid position.
            result = -1L;
        }
        return result;
    }
}
