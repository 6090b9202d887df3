/*
 * Span rule for the no-result tab's product grid, chosen from the productsAdapter view type at
 * each position rather than from the item class.
 */
package cz.ixlatia.app.ui.search.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchNoResultTabFragment fragment;
    public final GridLayoutManager layoutManager;

    public FilterSpanSizeLookup(SearchNoResultTabFragment searchProductsFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = searchProductsFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // items of this view type take a single span, all others the full row
        boolean isSingleSpan = this.fragment.productsAdapter.getItemViewType(position) == -309474065;
        int spanCount = this.layoutManager.getSpanCount();
        // With a span count of 3, a matching view type yields 1 and any other yields 3, a full
        // row.
        return !isSingleSpan ? spanCount : 1;
    }
}
