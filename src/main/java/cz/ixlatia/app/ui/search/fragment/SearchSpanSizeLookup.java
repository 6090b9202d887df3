/*
 * Grid span rule for the search product tab: each product item occupies one column, and all other
 * search items stretch across the full row.
 */
package cz.ixlatia.app.ui.search.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import cz.ixlatia.app.ui.search.adapter.SearchAdapter;
import cz.ixlatia.domain.model.search.SearchType;

import search.items.SearchListItem;

import java.util.Map;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchProductTabFragment fragment;
    public final GridLayoutManager layoutManager;

    public SearchSpanSizeLookup(SearchProductTabFragment productTabFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = productTabFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        Map<SearchType, Integer> map = SearchProductTabFragment.searchTypeRequests;
        // Checks the item class from the fragment's adapter; with a span count of 4, products get
        // 1 and other items get 4.
        return this.fragment.getAdapter().getSearchItem(position) instanceof SearchListItem.ProductItem ? 1 : this.layoutManager.getSpanCount();
    }
}
