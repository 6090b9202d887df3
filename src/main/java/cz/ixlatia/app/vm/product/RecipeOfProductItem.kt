/*
 * Wraps a chef recipe as a list item whose itemId is the recipe's id.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.chef.ChefRecipeListItem

data class RecipeOfProductItem(val recipe: ChefRecipeListItem) : ListItem {
	override val itemId: Long get() = recipe.id

	override fun toString(): String = "RecipeOfProduct(recipe=$recipe)"
}
