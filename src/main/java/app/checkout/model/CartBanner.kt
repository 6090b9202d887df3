/*
 * Holds one cart banner: type and message, plus optional icon, progress and link.
 */
package app.checkout.model

import app.cart.items.BannerType

data class CartBanner(
    val type: BannerType,
    val message: String,
    val icon: String?,
    val progress: Double?,
    val closable: Boolean,
    val link: String?
)
