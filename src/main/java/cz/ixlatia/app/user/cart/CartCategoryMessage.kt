/*
 * Pairs a category id with the user messages shown for it.
 */
package cz.ixlatia.app.user.cart

data class CartCategoryMessage(val categoryId: Long, val messages: List<UserMessage>)
