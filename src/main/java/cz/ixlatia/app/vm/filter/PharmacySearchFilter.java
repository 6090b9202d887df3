package cz.ixlatia.app.vm.filter;

import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel;
import cz.ixlatia.domain.model.search.SearchType;

/**
 * Filter model always reporting pharmacy search; its base is constructed with null.
 */
public final class PharmacySearchFilter extends FilterBaseViewModel {
    @Override
    public final SearchType getSearchType() {
        return SearchType.PHARMACY;
    }

    protected PharmacySearchFilter() {
        super(null);
    }
}
