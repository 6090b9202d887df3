package cz.ixlatia.app.vm.filter;

import app.filter.FilterCountSource;
import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel;
import cz.ixlatia.domain.model.search.SearchType;

/**
 * Filter model always reporting product search, counting through the given source.
 */
public final class ProductSearchFilter extends FilterBaseViewModel {
    @Override
    public final SearchType getSearchType() {
        return SearchType.PRODUCT;
    }

    public ProductSearchFilter(FilterCountSource repository) {
        super(repository);
    }
}
