package cz.ixlatia.app.user.cart

/**
 * Pairs a category id with the user messages shown for it.
 */
internal data class CartCategoryMessage(val categoryId: Long, val messages: List<UserMessage>)
