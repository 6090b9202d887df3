/*
 * Implements EmptyCartInfo with optional text, null when none is given.
 */
package app.cart2

import cart.EmptyCartInfo

data class EmptyCartInfoImpl(
    override val emptyCartText: String? = null
) : EmptyCartInfo
