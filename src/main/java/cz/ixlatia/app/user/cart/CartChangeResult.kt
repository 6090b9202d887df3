package cz.ixlatia.app.user.cart

/**
 * Outcome of sending cart changes, carried as an error's data; [status] is the result code.
 */
data class CartChangeResult(val status: Int)
