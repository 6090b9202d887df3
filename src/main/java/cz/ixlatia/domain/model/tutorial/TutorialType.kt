package cz.ixlatia.domain.model.tutorial

/**
 * A tutorial the app can show, with the name the server knows it by.
 */
enum class TutorialType(val value: String) {
    SHOPPING_LISTS("shopping-lists"),
    ONBOARDING("app-tooltip"),
    SHOPPING_CART_TOOLTIP("mobile-tooltip-sl-cart"),
}
