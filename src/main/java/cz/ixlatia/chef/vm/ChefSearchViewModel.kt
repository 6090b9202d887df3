/*
 * Drives recipe search from the query subject, and each distinct query replaces the running stream
 * held in searchDisposable. An empty query subscribes to suggestions, passing each value through
 * NonEmptyRecipesLoader and then RecipeListForwarder. Other text searches the repository, maps the
 * result with ChefRecipeListMapper, forwards it with ChefFavoritesSubjectForwarder and logs
 * failures. resultsState exposes results as LiveData, and emptyQueryState is derived from query
 * through DispatchingAdapter.
 */
package cz.ixlatia.chef.vm

import app.chef.recipe.ChefSearchItem
import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.chef.repo.ChefRecipeRepository
import androidx.lifecycle.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe
import io.reactivex.BackpressureStrategy
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject

class ChefSearchViewModel constructor(
    val repository: ChefRecipeRepository
): BaseViewModel() {

    /**
     * Starting with an empty string means the suggestions branch is subscribed as soon as the view
     * model is built.
     */
    val query                               = BehaviorSubject.createDefault("")
    val suggestions                         = BehaviorSubject.createDefault(emptyList<ChefSearchItem.Attributes>())
    /**
     * Has no initial value, so resultsState emits nothing until a list is pushed.
     */
    val results                             = BehaviorSubject.create<List<ChefSearchItem>>()
    /**
     * Consecutive equal lists are dropped before they reach LiveData.
     */
    val resultsState                        =
        results.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST).toLiveData()
    val emptyQueryState =
        query.map(
            DispatchingAdapter(26, { text: String -> text.isEmpty() })
        ).toFlowable(BackpressureStrategy.LATEST).toLiveData()
    /**
     * Setting a new disposable here disposes the previous one, so only the latest query's stream
     * stays subscribed.
     */
    private val searchDisposable            = io.reactivex.disposables.SerialDisposable()

    init {
        // Registered in disposables, so disposing those also ends whichever search is current.
        disposables.add(searchDisposable)
        // Because of distinctUntilChanged, re-emitting the same text does not restart the search.
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                query.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged(),
                io.reactivex.functions.Consumer(changeSearch()),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    // An empty query shows the suggestions, any other text runs a search
    private fun changeSearch(): (String) -> Unit = { query ->
        if(query.isEmpty()){
            // Suggestions pass through NonEmptyRecipesLoader and then RecipeListForwarder.
            val suggestionsLoaded = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                suggestions.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                io.reactivex.functions.Consumer(NonEmptyRecipesLoader(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // Subscribing replaces any search stream from an earlier non-empty query, so that
            // query's late results are no longer delivered.
            searchDisposable.set(io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                suggestionsLoaded,
                io.reactivex.functions.Consumer(RecipeListForwarder(this)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe())
        } else {
            // Any non-empty text, including whitespace, goes to the repository unchanged and is
            // mapped by ChefRecipeListMapper.
            val found = repository.searchRecipes(query).map(
                io.reactivex.functions.Function<Resource<List<*>>, Resource<Any>> {
                    // The mapper's output is typed as Resource<Any> so the next step can cast it
                    // to the list of search items.
                    @Suppress("UNCHECKED_CAST")
                    ChefRecipeListMapper(it as Resource<List<ChefRecipe>>)
                }
            )
            val handled = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                found,
                io.reactivex.functions.Consumer<Resource<Any>> {
                    // A new forwarder is created for each resource.
                    @Suppress("UNCHECKED_CAST")
                    ChefFavoritesSubjectForwarder(this)(it as Resource<List<ChefSearchItem>?>)
                },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // Failures anywhere in the search chain end up in ErrorLogger.
            searchDisposable.set(
                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                    handled,
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.functions.Consumer(ErrorLogger),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                ).subscribe()
            )
        }

    }

}
