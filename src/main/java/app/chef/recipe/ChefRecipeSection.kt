/*
 * Models the sections of a chef's recipe screen as a sealed hierarchy: a header with promoted
 * attributes, a recipe-matic block, and list sections for an attribute or for favorites. List
 * sections hold a nullable recipe list and a loading flag, and withRecipes returns the filled
 * copy.
 */
package app.chef.recipe

import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.chef.ChefRecipeMatic

sealed class ChefRecipeSection {
    data class HeaderSection(val promotedAttributes: List<ChefRecipeAttribute>) : ChefRecipeSection()

    /**
     * Not a Section, so it has no withRecipes and its recipes and isLoading must be changed
     * through its own copy.
     */
    data class RecipeMatic(val name: String, val recipes: ChefRecipeMatic?, val isLoading: Boolean) : ChefRecipeSection()

    sealed class Section(open val name: String, open val recipes: List<ChefRecipe>?, open val isLoading: Boolean) : ChefRecipeSection() {
        data class Attribute(
            override val name: String,
            val mealsCount: Int,
            val slug: String,
            override val recipes: List<ChefRecipe>?,
            override val isLoading: Boolean
        ) : Section(name, recipes, isLoading) {
            /**
             * Keeps name, mealsCount and slug, swaps in the recipes and forces isLoading to false.
             */
            override fun withRecipes(recipes: List<ChefRecipe>): Section = Attribute(name, mealsCount, slug, recipes, false)
        }

        data class Favorites(override val name: String, val mealsCount: Int, override val recipes: List<ChefRecipe>?, override val isLoading: Boolean) : Section(name, recipes, isLoading) {
            override fun withRecipes(recipes: List<ChefRecipe>): Section = Favorites(name, mealsCount, recipes, false)
        }

        // Returns a copy holding the given recipes, no longer loading.
        abstract fun withRecipes(recipes: List<ChefRecipe>): Section
    }
}
