/*
 * Cart model read from JSON, exposing its store, destination and items through the CartContext
 * interface.
 */
package cz.ixlatia.app.user.cart

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.Store

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class CartV2(
    val cartId: Long,
    @get:JvmName("store") val store: Store?,
    @get:JvmName("destination") val destination: Destination?,
    @get:JvmName("cartItems") @JsonIgnore val cartItems: List<CartItem> = emptyList()
) : CartContext {

    override fun getStore(): Store? = store

    override fun getDestination(): Destination? = destination

    override fun getCartItems(): List<CartItem> = cartItems

    /**
     * Null when the cart has no destination.
     */
    val destinationId: Long?
        get() = destination?.id

    /**
     * Jackson builds the cart through this constructor, mapping the JSON id to cartId and always
     * starting with no items. Keep stops the code shrinker from removing it.
     */
    @Keep
    @JsonCreator
    internal constructor(
        @JsonProperty("id") cartId: Long,
        @JsonProperty("store") store: Store?,
        @JsonProperty("destination") destination: Destination?
    ) : this(cartId, store, destination, emptyList())
}
