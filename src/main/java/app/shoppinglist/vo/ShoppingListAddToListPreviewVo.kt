package app.shoppinglist.vo

/**
 * The id is what a TYPE_ADD_TO_LIST click hands to the adapter's listener.
 */
data class ShoppingListAddToListPreviewVo(
    val id: Long,
    val name: String,
    val numberOfProducts: Int,
    val isChecked: Boolean,
    val isLoading: Boolean
)
