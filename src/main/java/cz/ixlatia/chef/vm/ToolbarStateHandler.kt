/*
 * Maps the shown favorite state to a repository request that sets the recipe's favorite flag. It
 * first stores the state in the shared reference the caller passes in.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel.FavoriteState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ToggleFavorite
import io.reactivex.Flowable
import kotlin.jvm.internal.Ref

class ToolbarStateHandler(
  private val currentToolbarState: Ref.ObjectRef<FavoriteState>,
  private val viewModel: ChefRecipeDetailViewModel
) : (FavoriteState) -> Flowable<Resource<ToggleFavorite>> {
  override fun invoke(state: FavoriteState): Flowable<Resource<ToggleFavorite>> {
    // Written before the request so the holder of the reference sees the state that triggered it.
    currentToolbarState.element = state
    // Requests the opposite of the shown state
    return viewModel.recipeRepo.setRecipeFavorite(viewModel.recipeId, when (state) {
      FavoriteState.FAVORITE -> false
      FavoriteState.NOT_FAVORITE -> true
      // HIDDEN requests false, the same as FAVORITE.
      FavoriteState.HIDDEN -> false
    })
  }
}
