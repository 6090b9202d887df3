/*
 * Card widget that shows one recipe: its name, its photo, a purchased or new flag, and either a
 * user-added icon or the favorite icons. The constructor inflates the layout, resolves its
 * children into a binding and wires the card photo click. bind fills the views from a RecipeData
 * and stores the recipe and click listener that the click handler reads later. The flags are reset
 * on every bind, so one view can be rebound for different recipes, as list adapters do.
 */
package cz.ixlatia.chef.ui.widgets.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.hideViews
import cz.ixlatia.common.loadImageResource
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.chef.ChefRecipeType
import androidx.viewbinding.ViewBindings
import ui.binding.RecipeViewBinding
import xo.RecipeClickListener
import xo.RecipeData

class RecipeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  private var binding: RecipeViewBinding? = null

  /**
   * Recipe and listener from the latest bind, read when the card photo is clicked.
   */
  private var recipe: RecipeData? = null
  private var recipeClickListener: RecipeClickListener? = null

  init {
    val view = View.inflate(context, R.layout.widget_recipe, this)
    // Looks up every child of the layout; the id of the first missing one is reported
    var id = R.id.cardPhoto
    val inflatedBinding = run bindViews@{
      val cardPhoto = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bindViews null
      id = R.id.flagNew
      val flagNew = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews null
      id = R.id.flagPurchased
      val flagPurchased = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews null
      id = R.id.flagSoldOut
      val flagSoldOut = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews null
      id = R.id.isFavorite
      val isFavorite = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bindViews null
      id = R.id.isNotFavorite
      val isNotFavorite = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bindViews null
      id = R.id.isUserAdded
      val isUserAdded = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bindViews null
      id = R.id.recipeName
      val recipeName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews null
      id = R.id.recipePhoto
      val recipePhoto = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bindViews null
      RecipeViewBinding(
        view,
        cardPhoto,
        flagNew,
        flagPurchased,
        flagSoldOut,
        isFavorite,
        isNotFavorite,
        isUserAdded,
        recipeName,
        recipePhoto
      )
    }
    if (inflatedBinding == null) {
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    binding = inflatedBinding

    // The listener is attached once here and reads whatever recipe is current at click time, so
    // bind never has to register it again.
    getBinding().cardPhoto.setOnClickListener { onRecipeClick() }
  }

  /**
   * Accepts a null recipe: the name gets setText(null), the placeholder photo is shown and all
   * flags are hidden. The user-added and favorite icons keep their visibility from the previous
   * bind.
   */
  fun bind(recipe: RecipeData?, recipeClickListener: RecipeClickListener) {
    this.recipe = recipe
    this.recipeClickListener = recipeClickListener

    getBinding().recipeName.setText(this.recipe?.name)

    // Null and empty image strings both fall back to the placeholder drawable; any other value is
    // loaded at DETAIL size.
    if (this.recipe?.image.isNullOrEmpty()) {
      loadImageResource(getBinding().recipePhoto, R.drawable.chef_recipe_placeholder)
    } else {
      this.recipe?.image?.let { image ->
        getBinding().recipePhoto.loadImageWithDefaults(image, size = ImageSize.DETAIL)
      }
    }

    // All three flags are hidden first so a rebound view drops the previous recipe's flag. At most
    // one flag is then shown, and purchased wins: a recipe that is both new and bought recently
    // shows only the purchased flag.
    listOf(getBinding().flagSoldOut, getBinding().flagNew, getBinding().flagPurchased).hideViews()
    if (this.recipe?.isBoughtRecently == true) {
      getBinding().flagPurchased.show()
    } else if (this.recipe?.isNew == true) {
      getBinding().flagNew.show()
    }

    val recipeValue = recipe

    if (recipeValue != null) {
      // Custom and imported recipes show only the user-added icon, and neither favorite icon is
      // shown for them.
      if (recipeValue.type == ChefRecipeType.CUSTOM || recipeValue.type == ChefRecipeType.IMPORTED) {
        getBinding().isUserAdded.show()
        getBinding().isFavorite.hideView()
        getBinding().isNotFavorite.hideView()
      } else {
        getBinding().isUserAdded.hideView()
        // For other types, favoriteAlwaysHidden hides both favorite icons; otherwise exactly one
        // of isFavorite and isNotFavorite is visible, chosen by the recipe's isFavorite.
        if (recipeValue.favoriteAlwaysHidden) {
          getBinding().isFavorite.hideView()
          getBinding().isNotFavorite.hideView()
        } else {
          getBinding().isFavorite.setVisible(recipeValue.isFavorite)
          getBinding().isNotFavorite.setVisible(!recipeValue.isFavorite)
        }
      }
    }
  }

  /**
   * Reports the bound recipe's id. A click before the first bind, or after binding null, does
   * nothing.
   */
  private fun onRecipeClick() {
    recipe?.let {
      recipeClickListener?.onRecipeClicked(it.id)
    }
  }

  private fun getBinding(): RecipeViewBinding {
    // binding is assigned before init finishes, or init throws, so this assertion holds for any
    // call after construction.
    return binding!!
  }

  companion object {
    const val DEFAULT_TYPE = 0
  }
}
