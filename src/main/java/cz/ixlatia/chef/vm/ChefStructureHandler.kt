/*
 * Reacts to the loaded section structure by publishing the resource to the view model's structure
 * subject. Once the structure succeeds, it starts one background load for each section that takes
 * recipes. Each load is added to the view model's disposables, and each one turns its own errors
 * into a fallback value, so a section that fails does not stop the others.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import app.chef.recipe.ChefRecipeSection

class ChefStructureHandler(private val vm: ChefViewModel) : (Resource<List<ChefRecipeSection>>) -> Unit {
    override fun invoke(resource: Resource<List<ChefRecipeSection>>) {
        // The structure is published before any load starts, so the screen can show the sections
        // while their recipes are still loading.
        vm.structureSubject.onNext(resource)
        // Processing and Error statuses start no loads, and every Success emission starts a fresh
        // set of loads.
        when (resource) {
            is Resource.Success -> resource.data?.forEach { section ->
                when (section) {
                    is ChefRecipeSection.Section.Favorites -> vm.disposables.add(
                        vm.chefRepo.getRecipesPaged(30, 0)
                            .map(ChefFavoritesMapper)
                            .onErrorReturn(EmptyRecipesFallback)
                            .doOnNext(CachedRecipesUpdater(vm))
                            .subscribe()
                    )

                    is ChefRecipeSection.Section.Attribute -> {
                        // The slug is captured so the updater stores the results under this
                        // section's key.
                        val slug = section.slug
                        vm.disposables.add(
                            vm.chefRepo.getFilteredRecipes(listOf(slug), 5, 0)
                                .map(RecipesWrapperResourceMapper)
                                .onErrorReturn(EmptyAttributeRecipesFallback)
                                .doOnNext(SlugRecipesUpdater(vm, slug))
                                .subscribe()
                        )
                    }
                    is ChefRecipeSection.HeaderSection -> Unit
                    is ChefRecipeSection.RecipeMatic -> vm.disposables.add(
                        vm.chefRepo.getFavoriteRecipes()
                            .onErrorReturn(ThrowableToErrorResource)
                            .doOnNext(RecipeResourceEventMapper(vm))
                            .subscribe()
                    )
                }
            }
            else -> Unit
        }
    }

}
