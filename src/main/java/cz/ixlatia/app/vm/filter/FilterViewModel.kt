package cz.ixlatia.app.vm.filter

import androidx.compose.animation.core.h_2
import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.MutableLiveData
import app.filter.FilterRepository
import cz.ixlatia.app.ui.filter.FilterItem
import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.app.vm.filter.base.BaseFilterViewModel
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import io.reactivex.functions.BiFunction
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Filter of a category's products, shared by the category filter sheets through the activity.
 * The structure is loaded when the options are observed; every change of the selection asks for
 * the number of matching products.
 */
class FilterViewModel(val repository: FilterRepository) : BaseFilterViewModel() {

    internal val filterWrapper = FilterSubjectsWrapper()

    /** Category whose filter is shown; set by the screen that opens the sheets. */
    internal lateinit var filterKey: FilterKey.FilterCategoryKey

    /** Groups with isSeparated equal to this flag are shown; each sheet sets it when it opens. */
    var isLoaded = false

    internal val filterOptionChanges = BehaviorSubject.create<FilterRequestData.FilterCategoryNumberOfRequestData>()

    private val lockedFiltersSubject = BehaviorSubject.createDefault<List<FilterSelectedOption>>(emptyList())

    private val countLiveData = MutableLiveData<Int>()

    private val resultsState: LiveData<Resource<SearchResultState?>> = fromPublisher(
        filterOptionChanges.toFlowable(BackpressureStrategy.LATEST)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .switchMap { repository.getFilterNumberOfResults(it.key.categoryType, it.key.categoryId, it.selectedOptions).map(ResultsCountMapper)
                .onErrorReturn { Resource.Success(SearchResultState.Idle.instance) } }
    )

    /** The confirmed selection with the category's locked filters, as the category applies them. */
    val filterSettings: LiveData<FilterSettings> = fromPublisher(
        Flowable.combineLatest(
            filterWrapper.selectedItemsSubject.toFlowable(BackpressureStrategy.LATEST),
            lockedFiltersSubject.toFlowable(BackpressureStrategy.LATEST),
            BiFunction(FilterSettingsFactory)
        )
    )

    /** Adds the options to the preselection; with apply they become the selection at once. */
    fun addSelectedOptions(apply: Boolean, vararg options: FilterSelectedOption) {
        options.forEach { filterWrapper.addPreselectedItem(it) }
        if (apply) filterWrapper.applyPreselectedItems()
    }

    override fun getOptions(): LiveData<Resource<List<FilterItem>?>> {
        val options = Flowable.combineLatest(
            filterWrapper.filterStructureSubject.toFlowable(BackpressureStrategy.LATEST),
            filterWrapper.filterSortedStructureSubject.toFlowable(BackpressureStrategy.LATEST),
            filterWrapper.preselectedItemsSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
            filterWrapper.extendedGroupsSubject.toFlowable(BackpressureStrategy.LATEST),
            lockedFiltersSubject.toFlowable(BackpressureStrategy.LATEST),
            FilterStructureCombiner(this)
        )
        val loader = FilterLoadSubscriber(this)
        return fromPublisher(options.doOnSubscribe { loader(it); loadLockedFilters() })
    }

    /** Loads the category's locked filters; they take part in every count request. */
    private fun loadLockedFilters() {
        disposables.add(
            repository.getLockedFilters(filterKey.categoryId).subscribe { resource ->
                resource.data?.let { locked -> lockedFiltersSubject.onNext(locked.map { h_2.G0(it) }) }
            }
        )
    }

    override fun getSelectedOptions(): LiveData<Resource<SearchResultState?>> = resultsState

    override fun getResultCount(): LiveData<Int> = countLiveData

    override fun selectOption(option: FilterSelectedOption) = filterWrapper.addPreselectedItem(option)

    override fun removeOption(option: FilterSelectedOption) =
        FilterSubjectsWrapper.removeItem(option, filterWrapper.preselectedItemsSubject)

    override fun toggleOption(option: FilterSelectedOption, checked: Boolean) {
        if (checked) selectOption(option) else removeOption(option)
    }

    override fun onCategoryToggled(filterGroupId: String, checked: Boolean) =
        filterWrapper.setGroupExtended(filterGroupId, checked)

    override fun clearFilters() {
        filterWrapper.selectedItemsSubject.onNext(emptyList())
        filterWrapper.preselectedItemsSubject.onNext(emptyList())
    }

    override fun applyFilters() = filterWrapper.extendedGroupsSubject.onNext(emptyList())

    override fun confirmFilters() = filterWrapper.applyPreselectedItems()

    override fun onClose() {
        filterWrapper.selectedItemsSubject.value?.let { filterWrapper.preselectedItemsSubject.onNext(it) }
    }
}
