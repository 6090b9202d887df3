package cz.ixlatia.domain.model.homepage

/**
 * Defines the types of components that can be displayed on the home screen.
 * Each type corresponds to a specific UI section and has an associated default refresh interval.
 */
enum class HomepageComponentType(val defaultRefreshTimeMinutes: Int) {
    BANNER(defaultRefreshTimeMinutes = 15),
    TRADE_BANNER(defaultRefreshTimeMinutes = 15),
    PRODUCTS_SLIDER(defaultRefreshTimeMinutes = 15),
    /**
     * ANNOUNCEMENT and ORDER_RATING refresh every minute by default. Every other type waits
     * fifteen minutes.
     */
    ANNOUNCEMENT(defaultRefreshTimeMinutes = 1),
    CHEF_INSPIRATION(defaultRefreshTimeMinutes = 15),
    PREMIUM(defaultRefreshTimeMinutes = 15),
    /**
     * Uses the same one-minute default as ANNOUNCEMENT.
     */
    ORDER_RATING(defaultRefreshTimeMinutes = 1),
    PRODUCT_CATEGORIES(defaultRefreshTimeMinutes = 15),
    CUSTOMER_CLUBS(defaultRefreshTimeMinutes = 15),
    USER_PREFERENCES(defaultRefreshTimeMinutes = 15),
    PREFERRED_PRODUCTS(defaultRefreshTimeMinutes = 15),
}
