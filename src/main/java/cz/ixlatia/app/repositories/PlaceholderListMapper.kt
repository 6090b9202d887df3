package cz.ixlatia.app.repositories

/**
 * The name [ListFromOptional] gives [ImageTextItemMapper]: the placeholders' reusable-bag
 * advantages as their rows, an empty list when there are none.
 */
object PlaceholdersToPlaceholderList : (Any?) -> Any {
    private val mapper = ImageTextItemMapper()

    override fun invoke(state: Any?): Any = mapper(state) ?: emptyList<Any>()
}
