/*
 * Loads favourite recipes page by page and exposes them as a list of screen states. Subscribing to
 * recipeState calls reset, which asks the repository for 20 recipes after those already held.
 * onFavoritesLoaded appends each page to recipes and stores totalHits. FavoritesListBuilder turns
 * the latest recipes and loading flag into states, and isActive reports whether more pages remain.
 */
package cz.ixlatia.chef.vm

import app.chef.recipe.ChefRecipeState
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.common.ToggleState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFavorites
import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject

class ChefFavoritesViewModel constructor(
    private val  repository: ChefRecipeRepository
): BaseViewModel(), ToggleState {

    private val recipes                    = BehaviorSubject.createDefault(listOf<ChefRecipe>())
    /**
     * -1 means no page has arrived yet, so isActive stays false until one does.
     */
    private var totalCount                 = -1
    private val loading                    = BehaviorSubject.createDefault(true)
    override fun getActiveSubject(): BehaviorSubject<Boolean> = loading
    // More pages are available while fewer recipes are loaded than the known total
    override fun isActive(): Boolean = recipes.value?.size?.let {it < (if(totalCount != -1) totalCount else null) ?: return@let false } ?: false

    /**
     * Every subscription calls reset, so each new subscriber starts one more page load.
     */
    val recipeState = cz.ixlatia.common.fromPublisher(
        io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle((io.reactivex.Flowable.combineLatest(recipes.toFlowable(io.reactivex.BackpressureStrategy.LATEST), loading.toFlowable(io.reactivex.BackpressureStrategy.LATEST), io.reactivex.functions.BiFunction(FavoritesListBuilder))), io.reactivex.functions.Consumer<org.reactivestreams.Subscription> { reset() }, io.reactivex.internal.functions.Functions.EMPTY_LONG_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
    )

    override fun reset(){
        // This does not clear anything: with 20 recipes held, it asks for 20 more from offset 20.
        val offset = (recipes.value?.size ?: 0)
        val source = repository.getRecipesPaged(20, offset)
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                source,
                io.reactivex.functions.Consumer(onFavoritesLoaded()),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Resources without data are ignored, and the first one with data turns the loading flag off.
     */
    private fun onFavoritesLoaded(): (Resource<*>) -> Unit = { resource ->
        val data = resource.data as ChefFavorites?
        if (data != null) {
            loading.onNext(false)
            val list = data.listRecipes
            val mutableList = mutableListOf<ChefRecipe>()
            // A new list is built and pushed, so subscribers see a fresh value: 20 held plus a
            // page of 20 gives 40.
            recipes.value?.let { mutableList.addAll(it) }
            mutableList.addAll(list)
            recipes.onNext(mutableList)
            totalCount = data.totalHits
        }
    }


    object FavoritesListBuilder : (List<ChefRecipe>, Boolean) -> List<ChefRecipeState> {
        override fun invoke(recipes: List<ChefRecipe>, isLoading: Boolean): List<ChefRecipeState> {
            return mutableListOf<ChefRecipeState>()
                .apply {
                    add(ChefRecipeState.Header)
                    // With no recipes the states are Header and Empty when not loading, or Header
                    // and Loading while loading. With three recipes while loading they are Header,
                    // three Recipe items and Loading.
                    if(recipes.isEmpty() && !isLoading) add(ChefRecipeState.Empty) else addAll(recipes.map { ChefRecipeState.Recipe(it) })
                    if(isLoading)   add(ChefRecipeState.Loading)
                }
                .toList()
        }
    }
}
