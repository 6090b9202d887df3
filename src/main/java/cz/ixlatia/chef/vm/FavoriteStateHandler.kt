/*
 * Handles a favorite-toggle result for the recipe detail view model. When the result has data, it
 * invalidates that recipe's homepage data and pushes the matching FavoriteState.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel.FavoriteState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ToggleFavorite

class FavoriteStateHandler(private val viewModel: ChefRecipeDetailViewModel) : Function1<Any?, Unit> {
  override fun invoke(result: Any?) {
    // Unchecked cast; a null peek returns early, so nothing is invalidated or emitted.
    val favorite = (result as Resource<ToggleFavorite>).peek() ?: return
    viewModel.chefMainClickBridge.value.invalidateChefHomepageData(viewModel.recipeId)
    val favoriteState = if (!favorite.favorite) FavoriteState.NOT_FAVORITE else FavoriteState.FAVORITE
    viewModel.favoriteStateSubject.onNext(favoriteState)
  }
}
