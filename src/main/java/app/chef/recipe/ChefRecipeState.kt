/*
 * Models the entries a chef recipe list can show: a recipe, a header, or a loading, empty or error
 * placeholder, each able to say whether another entry is the same item.
 */
package app.chef.recipe

import cz.ixlatia.domain.model.chef.ChefRecipe

sealed class ChefRecipeState {
    abstract fun isSameItem(other: ChefRecipeState): Boolean

    data class Recipe(val chefRecipe: ChefRecipe) : ChefRecipeState() {
        override fun isSameItem(other: ChefRecipeState): Boolean {
            // Two recipes count as the same item when their ids match, even if their other fields
            // differ.
            return other is Recipe && other.chefRecipe.id == chefRecipe.id
        }
    }
    object Header : ChefRecipeState() {
        override fun isSameItem(other: ChefRecipeState): Boolean = other is Header
    }
    object Loading : ChefRecipeState() {
        override fun isSameItem(other: ChefRecipeState): Boolean = other is Loading
    }

    object Empty : ChefRecipeState() {
        override fun isSameItem(other: ChefRecipeState): Boolean = other is Empty
    }

    object Error : ChefRecipeState() {
        override fun isSameItem(other: ChefRecipeState): Boolean = other is Error
    }
}
