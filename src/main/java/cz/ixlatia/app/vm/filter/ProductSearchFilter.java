package cz.ixlatia.app.vm.filter;

import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel;
import cz.ixlatia.domain.model.search.SearchType;

/**
 * Filter model always reporting product search; its base is constructed with null.
 */
public final class ProductSearchFilter extends FilterBaseViewModel {
    @Override
    public final SearchType getSearchType() {
        return SearchType.PRODUCT;
    }

    protected ProductSearchFilter() {
        super(null);
    }
}
