/*
 * Declares filter data access: filter options as an Observable, result counts for selected options
 * on a route as a Flowable, and locked filter options for a category id, each wrapped in Resource.
 */
package app.filter;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.domain.model.category.Filter;
import cz.ixlatia.domain.model.category.FilterOption;
import cz.ixlatia.domain.model.category.NumberOfResults;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface FilterRepository {

    Observable<Resource<Filter>> getFilterOptions(String id, Long isPreview, boolean isBazaar);

    Flowable<Resource<NumberOfResults>> getFilterNumberOfResults(String route, Long id, List<FilterSelectedOption> filterSelectedOptions);

    Observable<Resource<List<FilterOption>>> getLockedFilters(Long categoryId);

    /**
     * Returns a raw Observable, so the signature does not fix the element type and callers must
     * cast what they receive.
     */
    Observable getCategoryFilters(String categoryId, String query, boolean prioritizeBazaar);

}
