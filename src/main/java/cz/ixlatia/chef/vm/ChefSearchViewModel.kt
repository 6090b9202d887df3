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
import io.reactivex.subjects.a_2

class ChefSearchViewModel constructor(
    private val repository: ChefRecipeRepository
): BaseViewModel() {

    /**
     * The initial value is empty, which changeSearch treats as a request for suggestions.
     */
    val query                               = a_2.y("")
    val suggestions                         = a_2.y(emptyList<ChefSearchItem.Attributes>())
    val results                             = a_2<List<ChefSearchItem>>()
    val resultsState                        =
        RxLiveData.toLiveData(io.reactivex.internal.operators.observable.h_2(results), 5)
    val emptyQueryState =
        RxLiveData.toLiveData(
            io.reactivex.internal.operators.observable.u_2(
                query,
                DispatchingAdapter(26, { text: String -> text.isEmpty() })
            ),
            5
        )

    init {
        disposables.add(
            io.reactivex.internal.operators.flowable.h_2(
                io.reactivex.internal.operators.flowable.f_2(query.x(5)),
                androidx.media3.exoplayer.d0_2(changeSearch(), 12),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).o()
        )
    }

    // An empty query shows the suggestions, any other text runs a search
    private fun changeSearch(): (String) -> Unit = { query ->
        if(query.isEmpty()){
            // Suggestions pass through SuggestionsLoadHandler and then SuggestionsResultHandler.
            val suggestionsLoaded = io.reactivex.internal.operators.flowable.h_2(
                suggestions.x(5),
                MultiInterfaceDispatcher(12, SuggestionsLoadHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            io.reactivex.internal.operators.flowable.h_2(
                suggestionsLoaded,
                SwitchingFunctionAdapter2(10, SuggestionsResultHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).o()
        } else {
            // Any non-empty text, including whitespace, goes to the repository unchanged and is
            // mapped by SearchResultMapper.
            val found = io.reactivex.internal.operators.flowable.w_2(
                repository.searchRecipes(query),
                IndexedFunctionAdapter(25, SearchResultMapper)
            )
            val handled = io.reactivex.internal.operators.flowable.h_2(
                found,
                MultiFunctionAdapter(12, SearchResultHandler(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // Failures anywhere in the search chain end up in SearchErrorHandler.
            disposables.add(
                io.reactivex.internal.operators.flowable.h_2(
                    handled,
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    androidx.media3.exoplayer.f0_2(SearchErrorHandler, 10),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ).o()
            )
        }

    }

}
