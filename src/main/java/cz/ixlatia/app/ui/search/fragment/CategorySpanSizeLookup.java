/*
 * Grid span rule for the search landing tab: product items take one column each, and every other
 * item fills the whole row.
 */
package cz.ixlatia.app.ui.search.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import cz.ixlatia.app.ui.search.adapter.SearchAdapter;
import cz.ixlatia.domain.model.tracking.MonetizationEvent;

import search.items.SearchListItem;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchLandingTabFragment fragment;
    public final GridLayoutManager layoutManager;

    public CategorySpanSizeLookup(SearchLandingTabFragment searchFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = searchFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        MonetizationEvent.Component.ComponentType componentType = SearchLandingTabFragment.SEARCH_COMPONENT_TYPE;
        // Looks up the item in the fragment's adapter; with a span count of 2, a product gets 1
        // and anything else gets 2.
        return this.fragment.getAdapter().getSearchItem(position) instanceof SearchListItem.ProductItem ? 1 : this.layoutManager.getSpanCount();
    }
}
