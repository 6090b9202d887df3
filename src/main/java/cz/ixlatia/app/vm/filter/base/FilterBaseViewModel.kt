/*
 * A base view model for a filter screen keeps its state in a FilterSubjectsWrapper created on
 * first use and exposes that state as LiveData. User actions edit the wrapper's working, selected
 * and extended lists. getOptions combines the structure, the sorted structure, the working options
 * and the extended groups into filter items, and each combination also pushes a count request into
 * querySubject. That request stream is debounced and switched onto the repository count call for
 * the subclass's searchType, while an empty selection goes straight to an idle state. Subscribing
 * to the options stream invokes a FilterLoader built for this model.
 */
package cz.ixlatia.app.vm.filter.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.app.vm.filter.FilterGroupMapper
import cz.ixlatia.app.vm.filter.FilterKey
import cz.ixlatia.app.vm.filter.FilterRequestData
import cz.ixlatia.app.vm.filter.FilterSubjectsWrapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterGroup
import cz.ixlatia.domain.model.search.SearchType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import app.filter.FilterCountSource
import java.util.concurrent.TimeUnit

abstract class FilterBaseViewModel(internal val repository: FilterCountSource) : BaseFilterViewModel() {

    /**
     * Backing field for filterWrapper; it stays null until filterWrapper is first read.
     */
    internal var wrapper: FilterSubjectsWrapper? = null

    // Created on first access
    internal val filterWrapper: FilterSubjectsWrapper
        get() {
            // The new wrapper is stored before it is returned, so later reads share the same
            // subjects.
            val current = wrapper ?: FilterSubjectsWrapper()
            wrapper = current
            return current
        }

    /**
     * getOptions shows only groups whose isSeparated equals this flag.
     */
    var separated = false

    /**
     * Read each time the options combination runs, so a change takes effect only with the next
     * emission.
     */
    internal var currentQuery: FilterKey.FilterSearchKey = FilterKey.FilterSearchKey("", false)

    private val querySubject = BehaviorSubject.create<FilterRequestData.FilterSearchNumberOfRequestData>()

    /**
     * Debounce keeps only the last request of a 500 ms burst, and switchMap drops a pending count
     * when a newer request arrives; any error ends the stream with a single Idle success.
     */
    private val settingsFlow: LiveData<Resource<SearchResultState>> = cz.ixlatia.common.fromPublisher(
            (querySubject
                            .toFlowable(BackpressureStrategy.LATEST)
                            .debounce(500L, TimeUnit.MILLISECONDS)
                            .switchMap {
                                // A null or empty selection skips the repository and reports Idle.
                                if (it.selectedOptions.isNullOrEmpty()) Flowable.just(Resource.Success<SearchResultState>(SearchResultState.Idle.instance))
                                else repository.getFilterNumberOfResults(it.key.query, it.key.isFuzzy, it.selectedOptions, searchType).map { result -> ResultsCountMapper(result) as Resource<SearchResultState> }
                            }).onErrorReturn(
                    io.reactivex.internal.functions.Functions.justFunction(Resource.Success<SearchResultState>(SearchResultState.Idle.instance))
            )
    )

    private val countLiveData = MutableLiveData<Int>()

    final override fun selectOption(option: FilterSelectedOption) = filterWrapper.addPreselectedItem(option)

    final override fun onCategoryToggled(filterGroupId: String, extended: Boolean) = filterWrapper.setGroupExtended(filterGroupId, extended)

    /**
     * Selecting adds to the working list, and deselecting removes the first equal option from it.
     */
    final override fun toggleOption(option: FilterSelectedOption, selected: Boolean) = if (selected) selectOption(option) else removeOption(option)

    /**
     * Clears both lists, the selected list first and then the working list.
     */
    final override fun clearFilters() = filterWrapper.let {
        val empty = emptyList<FilterSelectedOption>()
        it.selectedItemsSubject.onNext(empty)
        it.preselectedItemsSubject.onNext(empty)
    }

    /**
     * Only collapses every group; moving options into the selected list is done by confirmFilters.
     */
    final override fun applyFilters() = filterWrapper.let {
        it.extendedGroupsSubject.onNext(emptyList())
    }

    final override fun confirmFilters() = filterWrapper.applyPreselectedItems()

    /**
     * Resets the working list to the selected list, discarding picks that were never confirmed.
     */
    final override fun onClose() {
        filterWrapper.let {
            it.selectedItemsSubject.value?.let { selectedItems -> it.preselectedItemsSubject.onNext(selectedItems) }
        }
    }

    final override fun getOptions(): LiveData<Resource<List<FilterItem>>> {
        val filterFlowable = filterWrapper.filterStructureSubject
                .toFlowable(BackpressureStrategy.LATEST)
        val sortedFilterFlowable = filterWrapper.filterSortedStructureSubject
                .toFlowable(BackpressureStrategy.LATEST)
        // distinctUntilChanged compares lists by equality, so re-emitting an equal list neither
        // rebuilds items nor sends a new count request.
        val preselectedOptionsFlowable = (filterWrapper.preselectedItemsSubject
                .toFlowable(BackpressureStrategy.LATEST)).distinctUntilChanged()
        val extendedGroupsFlowable = filterWrapper.extendedGroupsSubject
                .toFlowable(BackpressureStrategy.LATEST)
        // Besides building items, each combination pushes a count request with the current query
        // and a copy of the active options.
        val optionsFlowable = Flowable.combineLatest(
                filterFlowable,
                sortedFilterFlowable,
                preselectedOptionsFlowable,
                extendedGroupsFlowable
        ) { filterResource: Resource<Filter>, optionalSortedFilter: Optional<Filter>, activeOptionsList: List<FilterSelectedOption>, extendedGroups: List<String> ->

            querySubject.onNext(FilterRequestData.FilterSearchNumberOfRequestData(currentQuery, listOf(*activeOptionsList.toTypedArray())))

            val filter = filterResource.data

            // Only groups matching separated are passed to buildFilterGroups; a null structure
            // gives null items.
            val builtFilterList = filter?.let { it.copy(filterGroups = it.filterGroups.filter { it.isSeparated == separated }) }?.let { FilterGroupMapper.buildFilterGroups(it, optionalSortedFilter, activeOptionsList, extendedGroups, emptyList()) }
            // The built list is wrapped in the same Resource state as the structure, keeping the
            // error's source, message and type.
            when (filterResource) {
                is Resource.Success -> Resource.Success(builtFilterList)
                is Resource.Processing -> Resource.Processing(builtFilterList)
                is Resource.Error -> Resource.Error(filterResource.source, filterResource.message, builtFilterList, filterResource.type)
            }
        }
        // Errors from the combination are logged through ErrorLogger and still passed downstream.
        val loggedFlowable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(optionsFlowable, io.reactivex.internal.functions.Functions.emptyConsumer(), { e: Throwable -> ErrorLogger(e) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val filterLoader = FilterLoader(this)
        // FilterLoader is invoked with the subscription when this stream is subscribed.
        return cz.ixlatia.common.fromPublisher(io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle(loggedFlowable, { filterLoader(it) }, io.reactivex.internal.functions.Functions.EMPTY_LONG_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
    }

    final override fun getSelectedOptions(): LiveData<Resource<SearchResultState>> = settingsFlow

    final override fun getResultCount(): LiveData<Int> = countLiveData

    /**
     * Removes the option from the working list only; the selected list keeps it until
     * confirmFilters.
     */
    final override fun removeOption(option: FilterSelectedOption) = FilterSubjectsWrapper.removeItem(option, filterWrapper.preselectedItemsSubject)

    abstract val searchType: SearchType

    /**
     * A new LiveData is built on each read, mapping every selected list to FilterSettings.
     */
    val resultCountFlow get() = cz.ixlatia.common.fromPublisher(
            (filterWrapper.selectedItemsSubject
                    .toFlowable(BackpressureStrategy.LATEST)).map { FilterSettingsMapper(it) }
    )
}
