package app.cart.items

/**
 * The kind of a cart banner, from the banner's type in the cart review; DEFAULT for any other.
 */
enum class BannerType {
    REMAINING_ORDERS_WITHOUT_LIMIT_AND_EXPRES,
    LOYALTY_REWARD,
    BABYCLUB,
    ZERO_REMAINING_ORDERS_WITHOUT_LIMIT,
    PREMIUM_UNLIMITED_ORDERS,
    PREMIUM_CART_SAVINGS,
    MINIMAL_ORDER_DELIVERY,
    REMAINING_ORDERS_WITHOUT_LIMIT,
    PREMIUM_MONTHLY_SAVINGS,
    ESSENTIAL,
    DEFAULT
}
