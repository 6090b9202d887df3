/*
 * Turns recipe links into a DeeplinkAction built by buildRecipeDeepLink, taking the recipe id from
 * typed params or from the URL.
 */
package app.deeplink

import androidx.core.net.toUri
import app.deeplink.QueryParam.RECIPE_ID
import logging.Logger

object RecipeDeeplink : Deeplink() {
    private const val typeId = 6
    private val recipeRegex = "${prefix}(\\?chef_recipe)"

    override val type = typeId

    override val requiredParams: List<QueryParam>
        get() = listOf(RECIPE_ID)

    /**
     * Accepts the app-scheme ?chef_recipe link or a web path such as /chef/42-soup.
     */
    override fun canHandle(url: String) = url.matchesPattern(recipeRegex) || url.matchesPattern("https?.*?(/chef/(\\d+)-.+)")

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        return if (hasRequiredParams(params).not()) {
            Logger.log("DeeplinkFactory: RecipeId not found in Url")
            null
        } else {
            // Present, since hasRequiredParams confirmed RECIPE_ID.
            val recipeId = params[RECIPE_ID]!!
            toAction(buildRecipeDeepLink(recipeId).toUri())
        }
    }

    override fun createFromUrl(url: String): DeeplinkAction? {
        val params = getQueryParams(url.toUri())
        // Sources are tried in order: the recipeId param, then the chef_recipe param, then the
        // path.
        val recipeId = params["recipeId"]
        if (recipeId != null) {
            return toAction(buildRecipeDeepLink(recipeId).toUri())
        }
        val chefRecipeId = params["chef_recipe"]
        if (chefRecipeId != null) {
            return toAction(buildRecipeDeepLink(chefRecipeId).toUri())
        }
        val id = matchGroup(2, url, "https?.*?(/chef/(\\d+)-.+)")
        if (id != null) {
            return toAction(buildRecipeDeepLink(id).toUri())
        }
        Logger.log("DeeplinkFactory: Recipe id not found in Url")
        return null
    }
}
