package cz.ixlatia.app.user.cart

/** What a cart line is known by: the product at one of its prices. */
sealed class CartKey {
    data class Product(val productId: Long, val priceId: Long) : CartKey()
}
