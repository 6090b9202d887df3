package app.deeplink

import androidx.core.net.toUri

object ChefDeeplink : Deeplink() {
    private const val typeId = 5
    /**
     * The lookahead rejects ?chef_recipe.
     */
    private val chefRegex = "${prefix}(\\?chef)(?!_)"

    override fun canHandle(url: String) = url.matchesPattern(chefRegex)

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        val link = "groceryapp://chef"
        return toAction(link.toUri())
    }

    override fun createFromUrl(url: String) = createFromParams(emptyMap())
    override val type = typeId
}
