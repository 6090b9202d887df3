/*
 * Builds the recipe screen state from three subjects: the section structure, a map of recipes for
 * each filter and the recipe matic state. Subscribing to the state runs RecipesLoader, and its
 * structure handler fills these subjects. combineLatest then merges their latest values through
 * MergeRecipeMatic into one resource of filled sections. The map and matic subjects start with
 * default values, so the state first emits when the structure arrives.
 */
package cz.ixlatia.chef.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeMatic
import cz.ixlatia.framework.base.BaseViewModel
import app.chef.recipe.ChefRecipeSection
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import org.reactivestreams.Subscription
import cz.ixlatia.domain.repository.UserRepository

class ChefViewModel(
    val chefRepo: ChefRecipeRepository,
    val userRepo: UserRepository
) : BaseViewModel() {

    /**
     * These are the keys of the recipe map. Recipes is a data class, so two filters with equal
     * slugs are the same key.
     */
    sealed class RecipeFilter {
        object NoFilter : RecipeFilter()
        object AllRecipes : RecipeFilter()
        data class Recipes(val slug: String) : RecipeFilter()
    }

    /**
     * Idle is the starting state, and only RecipeMaticReady changes a recipe matic section during
     * the merge.
     */
    sealed class RecipeMaticState {
        object Idle : RecipeMaticState()
        data class RecipeMaticReady(val recipeMatic: ChefRecipeMatic) : RecipeMaticState()
        object Empty : RecipeMaticState()
    }

    val structureSubject = BehaviorSubject.create<Resource<List<ChefRecipeSection>>>()
    /**
     * If the same map instance is changed and emitted again, it equals the previous value, so
     * distinctUntilChanged in state drops it.
     */
    val hashMapSubject = BehaviorSubject.createDefault(hashMapOf<RecipeFilter, List<ChefRecipe>>())
    val recipeMaticSubject = BehaviorSubject.createDefault<RecipeMaticState>(RecipeMaticState.Idle)

    // Loads the section structure once the state gets subscribed
    private inner class RecipesLoader : (Subscription) -> Unit {
        // This runs on every subscription to state, and toLiveData subscribes each time the
        // LiveData becomes active, so the structure reloads each time.
        override fun invoke(subscription: Subscription) {
            disposables.add(
                chefRepo.getRecipes()
                    .doOnNext(ChefStructureHandler(this@ChefViewModel))
                    .subscribe()
            )
        }
    }

    // Fills the sections with the loaded recipes and the ready recipe matic
    object MergeRecipeMatic : (Resource<List<ChefRecipeSection>>, HashMap<RecipeFilter, List<ChefRecipe>>, RecipeMaticState) -> Resource<List<ChefRecipeSection>> {
        override fun invoke(
            structure: Resource<List<ChefRecipeSection>>,
            hashMap: HashMap<RecipeFilter, List<ChefRecipe>>,
            recipeMatic: RecipeMaticState
        ): Resource<List<ChefRecipeSection>> {
            // Example: for a structure of Header, Favorites and Attribute "vegan" with a map
            // holding NoFilter to [a, b], Favorites gets a and b, while the other two sections
            // stay as they are.
            val sections = structure.data?.mapIndexed { _, section ->
                val filter: RecipeFilter? = when (section) {
                    is ChefRecipeSection.Section.Favorites -> RecipeFilter.NoFilter
                    is ChefRecipeSection.Section.Attribute -> RecipeFilter.Recipes(section.slug)
                    is ChefRecipeSection.HeaderSection -> null
                    is ChefRecipeSection.RecipeMatic -> RecipeFilter.AllRecipes
                }

                // Header sections have no filter and pass through unchanged, as do sections whose
                // key is not yet in the map.
                filter?.let {
                    if (section is ChefRecipeSection.Section && hashMap.containsKey(it)) {
                        section.withRecipes(hashMap.getValue(it))
                    } else if (section is ChefRecipeSection.RecipeMatic && recipeMatic is RecipeMaticState.RecipeMaticReady) {
                        ChefRecipeSection.RecipeMatic(section.name, recipeMatic.recipeMatic, false)
                    } else section
                } ?: section
            }

            // Null structure data gives null sections, and the status carries over, together with
            // the source, message and type for an error.
            return when (structure) {
                is Resource.Success -> Resource.Success(sections)
                is Resource.Processing -> Resource.Processing(sections)
                is Resource.Error -> Resource.Error(structure.source, structure.message, sections, structure.type)
            }
        }
    }

    val state: LiveData<Resource<List<ChefRecipeSection>>> =
        Flowable.combineLatest(
            structureSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
            hashMapSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
            recipeMaticSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
            Function3(MergeRecipeMatic)
        )
            .doOnSubscribe(RecipesLoader())
            .distinctUntilChanged()
            .toLiveData()
}
