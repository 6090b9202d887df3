package cart

/**
 * What the cart shows when it is empty: the server's message, or null for the app's own.
 */
interface EmptyCartInfo {
    val emptyCartText: String?
}
