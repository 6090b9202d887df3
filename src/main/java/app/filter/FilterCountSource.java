/*
 * Declares a source of two Flowable streams for one search query, web flag and SearchType: the
 * Filter definition, and the NumberOfResults for a list of selected filter options, each wrapped
 * in Resource.
 */
package app.filter;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.domain.model.category.Filter;
import cz.ixlatia.domain.model.category.NumberOfResults;
import cz.ixlatia.domain.model.search.SearchType;

import io.reactivex.Flowable;

import java.util.List;

public interface FilterCountSource {

    Flowable<Resource<Filter>> getFilter(String query, boolean isAppWeb, SearchType searchType);

    Flowable<Resource<NumberOfResults>> getFilterNumberOfResults(String query, boolean appWeb, List<FilterSelectedOption> selectedFilters, SearchType searchType);
}
