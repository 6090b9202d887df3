/*
 * List adapter for the recipe-matic widget. Each row is a RecipeView inflated from its own layout
 * and bound with a recipe converted by toRecipeData. The owning view sets tab before it submits a
 * list, and each bind reads tab to build a tab-specific string. Every bind also starts an enter
 * animation, which onViewRecycled clears.
 */
package cz.ixlatia.chef.ui.widgets.recipematic

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.animation.core.h_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import cz.ixlatia.domain.model.chef.ChefRecipe
import java.util.Locale
import xo.toRecipeData
import app.ui.binding4.RecipeBinding

class RecipeMaticAdapter(
  val onRecipeClick: (Long) -> Unit
) : ListAdapter<ChefRecipe, RecyclerView.ViewHolder>(RecipeDiffCallback) {
  var tab: RecipeMaticView.Tab? = null
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_recipe_matic_recipe, parent, false)
      ?: throw NullPointerException("rootView")
    // The layout's root must be a RecipeView; any other root fails this cast.
    val recipeView = view as RecipeView
    return RecipeViewHolder(RecipeBinding(recipeView, recipeView, 2))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val recipeHolder = holder as RecipeViewHolder
    getItem(position)
      .let { currentItem ->
        val tabName = tab?.name?.lowercase(Locale.ROOT)
        h_2.i("recipe-matic-item-$tabName")
        (recipeHolder.binding.recipeCheckLabel as RecipeView).bind(
          currentItem.toRecipeData(),
          RecipeMaticClickBridge(this)
        )
      }
    val itemView = holder.itemView
    itemView.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.chef_recipe_matic_item_animator))
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    // Stops the animation started in onBindViewHolder before the view is reused for another row.
    holder.itemView.clearAnimation()
  }

  inner class RecipeViewHolder(
    val binding: RecipeBinding
  ) : RecyclerView.ViewHolder(binding.rootView as RecipeView)
}
