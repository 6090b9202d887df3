package cz.ixlatia.app.vm.filter;

import app.filter.FilterCountSource;
import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel;
import cz.ixlatia.domain.model.search.SearchType;

/**
 * Filter model always reporting pharmacy search, counting through the given source.
 */
public final class PharmacySearchFilter extends FilterBaseViewModel {
    @Override
    public final SearchType getSearchType() {
        return SearchType.PHARMACY;
    }

    public PharmacySearchFilter(FilterCountSource repository) {
        super(repository);
    }
}
