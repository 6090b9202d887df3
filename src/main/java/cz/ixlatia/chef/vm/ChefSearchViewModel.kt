package cz.ixlatia.chef.vm

import app.chef.recipe.ChefSearchItem
import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.api.IndexedFunctionAdapter
import cz.ixlatia.api.MultiFunctionAdapter
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.api.SwitchingFunctionAdapter2
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.common.RxLiveData
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject

class ChefSearchViewModel constructor(
    private val repository: ChefRecipeRepository
): BaseViewModel() {

    /**
     * The initial value is empty, which changeSearch treats as a request for suggestions.
     */
    val query                               = BehaviorSubject.createDefault("")
    val suggestions                         = BehaviorSubject.createDefault(emptyList<ChefSearchItem.Attributes>())
    val results                             = BehaviorSubject.create<List<ChefSearchItem>>()
    val resultsState                        =
        RxLiveData.toLiveData(results.distinctUntilChanged(), 5)
    val emptyQueryState =
        RxLiveData.toLiveData(
            query.map(
                DispatchingAdapter(26, { text: String -> text.isEmpty() })
            ),
            5
        )

    init {
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                query.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged(),
                androidx.media3.exoplayer.d0_2(changeSearch(), 12),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    // An empty query shows the suggestions, any other text runs a search
    private fun changeSearch(): (String) -> Unit = { query ->
        if(query.isEmpty()){
            // Suggestions pass through SuggestionsLoadHandler and then SuggestionsResultHandler.
            val suggestionsLoaded = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                suggestions.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                MultiInterfaceDispatcher(12, SuggestionsLoadHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                suggestionsLoaded,
                SwitchingFunctionAdapter2(10, SuggestionsResultHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        } else {
            // Any non-empty text, including whitespace, goes to the repository unchanged and is
            // mapped by SearchResultMapper.
            val found = repository.searchRecipes(query).map(
                IndexedFunctionAdapter(25, SearchResultMapper)
            )
            val handled = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                found,
                MultiFunctionAdapter(12, SearchResultHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // Failures anywhere in the search chain end up in SearchErrorHandler.
            disposables.add(
                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    handled,
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    androidx.media3.exoplayer.f0_2(SearchErrorHandler, 10),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ).subscribe()
            )
        }

    }

}
