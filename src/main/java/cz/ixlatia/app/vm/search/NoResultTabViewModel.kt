/*
 * Drives the no-result tab's UI state from two Rx chains that start in init and are held in
 * disposables. One chain feeds category results into topNavigationSubject, with Processing first
 * and errors turned into Error resources. The other chain takes the tab's search request and
 * combines the customer-care config with that subject into list content. It folds each Processing,
 * Success or Error into stateFlow, which uiState exposes as LiveData.
 */
package cz.ixlatia.app.vm.search

import androidx.lifecycle.asLiveData
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.app.vm.search.vo.toRequestModel
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import cz.ixlatia.framework.usecases.search.NoResultCategoryProvider
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import search.SearchTabUiState
import search.items.SearchListItem

class NoResultTabViewModel(
    private val config: ConfigStreams,
    searchUseCase: NoResultCategoryProvider,
    searchTabVo: SearchTabVo.NoResultTab
) : BaseViewModel() {

    val query = searchTabVo.searchRequestVo.query
    private val stateFlow = MutableStateFlow(SearchTabUiState())
    val uiState = stateFlow.asLiveData()
    /**
     * Seeded with Processing so that combineLatest can emit content from the config alone before
     * any category result arrives; the combiner then leaves out the navigation section.
     */
    private val topNavigationSubject = BehaviorSubject.createDefault<Resource<TopNavigationSection>>(Resource.Processing())

    init {
        // The source emits one request only, so the chain emits nothing if the filter rejects it.
        // Within the flatMap, each combined stream starts with Processing, so the state shows
        // loading before the first content arrives.
        disposables.add(BehaviorSubject.createDefault(searchTabVo.searchRequestVo.toRequestModel())
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .filter(RequestFieldSelector)
                .flatMap { request ->
                    Flowable.combineLatest(
                        config.getCustomerCareConfig().toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
                        topNavigationSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
                        CustomerCareContentCombiner(this)
                    ).subscribeOn(Schedulers.from(AppExecutors.background))
                        .doOnNext(SearchRequestLogger(request))
                        .doOnError(ThrowableLogger)
                        .startWith(Resource.Processing<Any>())
                        .distinctUntilChanged()
                }
                .doOnNext { result ->
                    var resource: Resource<*> = result
                    // a successful content list is merged into the current state
                    if (resource is Resource.Success<*>) {
                        // Success data is a list of items, and it replaces only the data field of
                        // the current state, keeping the other fields as they are.
                        val content = resource.data!! as List<SearchListItem>
                        resource = Resource.Success(stateFlow.value.copy(data = content))
                    }
                    val state = resource.peek() as SearchTabUiState?
                    val isLoading = (resource as? Resource.Processing<*>) != null
                    val error = (resource as? Resource.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResource()) }
                    // Processing sets isLoading and Error sets a one-time UI error event; any
                    // other resource clears both. When the resource carries no state, the current
                    // state is used as the base.
                    stateFlow.value = (state ?: stateFlow.value).copy(isLoading = isLoading, error = error)
                }
                .subscribe())

        disposables.add(searchUseCase.getNoResultCategory()
                    .subscribeOn(Schedulers.from(AppExecutors.background))
                    .doOnError(ErrorLogger)
                    .onErrorReturn(ThrowableToResource).startWith(cz.ixlatia.domain.common.Resource.Processing())
                .doOnNext { topNavigationSubject.onNext(it) }
                .subscribe())
    }
}
