/*
 * Fetches filter options for a set of slugs and tracks the user's selection. Each newly pushed
 * selection map becomes a slug list. That list comes from the preset attributes while they exist,
 * and otherwise from the map's values. A changed list replaces any running request, and
 * FilterSelectionHandler pushes that request's results into filterResults. filtersState and
 * totalHitsState are both read from filterResults.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.api.MappedCallbackAdapter
import androidx.navigation.NavController
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.ui.filter.ToChefRecipesFilterAction
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.chef.ChefFilterWrapper
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject

class ChefFiltersViewModel constructor(
    private val repository: ChefRecipeRepository,
    attributes: List<String>
) : BaseViewModel() {

    val filterResults = BehaviorSubject.create<Resource<ChefFilterWrapper>>()
    val selectedFilters = BehaviorSubject.createDefault(hashMapOf<String, String>())
    /**
     * While this holds a list, it is used as the slugs instead of the selection;
     * FilterSelectionHandler and removeOtherFilters clear it.
     */
    var attributes = attributes.toOptional()

    /**
     * Keeps the kind of resource and its error details but carries only the filters list.
     */
    val filtersState = cz.ixlatia.common.fromPublisher(
        filterResults.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map { resource: Resource<ChefFilterWrapper> ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.data?.filters)
                    is Resource.Processing -> Resource.Processing(resource.data?.filters)
                    is Resource.Error -> Resource.Error(
                        resource.source,
                        resource.message,
                        resource.data?.filters,
                        resource.type
                    )
                }
            }
    )


    /**
     * A success without data counts as 0 hits; any other kind passes its totalHits, or null when
     * it has no data.
     */
    val totalHitsState = cz.ixlatia.common.fromPublisher(
        filterResults.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map { resource: Resource<ChefFilterWrapper> ->
                (if (resource is Resource.Success) {
                    resource.data?.totalHits ?: 0
                } else resource.data?.totalHits)
                    .toOptional()
            }
    )


    init {
        // Maps are compared by identity, so only a new map instance counts as a change; re-pushing
        // the same map, even after mutating it, is dropped.
        val selection = selectedFilters.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged { a, b -> a === b }
        val filterSlugs = selection.map(onUpdateSelectedUseAttributes())
        // An equal slug list does not refetch, and switchMap drops the previous request when the
        // slugs change.
        disposables.add(
            filterSlugs.distinctUntilChanged()
                .switchMap(changeFilter())
                .subscribe()
        )

    }

    private fun onUpdateSelectedUseAttributes(): (HashMap<String, String>) -> List<String> {
        return {
            attributes.get() ?: it.values.toList()
        }
    }

    private fun changeFilter() = { filterSlugs: List<String> ->
        val source = repository.getRecipesByFilter(filterSlugs)
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            source,
            FilterSelectionHandler(this),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
    }

    /** The clear button: the preset and the selected values go, and the filters are asked for afresh. */
    fun removeOtherFilters() {
        // The preset is cleared before the empty map is pushed, so the map's empty values become
        // the slugs.
        attributes = null.toOptional()
        selectedFilters.onNext(hashMapOf())
    }

    /**
     * The apply button: the filter screen closes and the recipes open with the selected values'
     * slugs (none selected: no filter).
     */
    fun sendResultAndClose(navigator: NavController) {
        // Slug order follows the HashMap's iteration order.
        val slugs = selectedFilters.value?.values?.toList() ?: emptyList()
        // The filter screen is popped first, so the recipes screen opens in its place.
        navigator.popBackStack()
        navigator.navigate(ToChefRecipesFilterAction(RecipesArguments(slugs)))
    }
}
