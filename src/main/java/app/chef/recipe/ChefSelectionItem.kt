/*
 * Models the entries of a recipe selection list, each answering two checks: isSameItem for whether
 * another entry stands for the same row, and hasSameContent for whether its shown content is
 * unchanged. Separator, placeholder and header match any entry of their own kind, while recipes
 * match by id.
 */
package app.chef.recipe

import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute

sealed class ChefSelectionItem {
    object Separator : ChefSelectionItem() {
        override fun hasSameContent(other: ChefSelectionItem): Boolean = true

        override fun isSameItem(other: ChefSelectionItem): Boolean = other is Separator
    }

    object Placeholder : ChefSelectionItem() {
        override fun hasSameContent(other: ChefSelectionItem): Boolean = true

        override fun isSameItem(other: ChefSelectionItem): Boolean = other == Placeholder
    }

    data class Header(
        val title: String,
        val totalItems: Int,
        val selectedAttrs: List<ChefRecipeAttribute>,
        val recommendedAttrs: List<ChefRecipeAttribute>,
    ) : ChefSelectionItem() {
        /**
         * Always false, since counts and attribute lists are not compared, so a matched header
         * always counts as changed.
         */
        override fun hasSameContent(other: ChefSelectionItem): Boolean = false

        override fun isSameItem(other: ChefSelectionItem): Boolean = other is Header
    }

    data class Recipe(
        val recipe: ChefRecipe,
    ) : ChefSelectionItem() {
        /**
         * Returns true without comparing fields, so a recipe matched by id counts as unchanged
         * even when its other data differ.
         */
        override fun hasSameContent(other: ChefSelectionItem): Boolean = true

        override fun isSameItem(other: ChefSelectionItem): Boolean {
            // Any non-recipe entry returns false here before ids are compared.
            val otherRecipe = (other as? Recipe)?.recipe ?: return false
            return recipe.id == otherRecipe.id
        }
    }

    // Whether [other] represents the same entry (type, or recipe id).
    abstract fun isSameItem(other: ChefSelectionItem): Boolean

    // Whether [other] shows the same content; headers are always redrawn.
    abstract fun hasSameContent(other: ChefSelectionItem): Boolean
}
