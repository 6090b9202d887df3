/*
 * Pairs each tutorial kind with its server string, and toString returns that string whenever the
 * enum is turned into text.
 */
package cz.ixlatia.api.dto.request.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class TutorialTypeDto(val serverValue: String) {

    SHOPPING_LISTS("shopping-lists"),
    ONBOARDING("app-tooltip"),
    SHOPPING_CART_TOOLTIP("mobile-tooltip-sl-cart");

    override fun toString(): String = serverValue
}
