/*
 * Carries the display and cart data for one product in a shopping list as an immutable data class.
 * Equality is generated by the data class and covers all nineteen constructor properties, while
 * hashCode and toString are written out by hand.
 */
package app.shoppinglist.model

import androidx.compose.animation.core.g_2
import androidx.compose.foundation.layout.i_2
import cz.ixlatia.domain.model.CartState
import product.data.ProductPriceVO

data class ShoppingListProductVo(

    val id: Long,
    val name: String?,
    val textualAmount: String?,
    val image: String?,
    val currentPriceId: Long?,
    val normalPriceExtended: ProductPriceVO?,
    val currentPriceExtended: ProductPriceVO?,
    val saleType: Int,
    val variableWeight: Boolean,
    val unavailabilityReason: String?,
    val preorderEnabled: Boolean,
    val available: Int,
    val isAvailable: Boolean,
    val premiumOnly: Boolean,
    val archived: Boolean,
    val isUserPremium: Boolean,
    val mainCategoryId: Long,
    val canAddToCart: Boolean,
    val cartState: CartState
) {

    /**
     * Folds the nineteen properties in declaration order, multiplying by 31 at each step; each
     * nullable property adds 0 when null, and each Boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so an id of 5 gives 5 and an id of
        // 4294967296 gives 1.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (textualAmount?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (currentPriceId?.hashCode() ?: 0)
        result = 31 * result + (normalPriceExtended?.hashCode() ?: 0)
        result = 31 * result + (currentPriceExtended?.hashCode() ?: 0)
        // 0 stands for no sale type
        result = 31 * result + (if (saleType == 0) 0 else g_2.c(saleType))
        result = 31 * result + (if (variableWeight) 1 else 0)
        result = 31 * result + (unavailabilityReason?.hashCode() ?: 0)
        result = 31 * result + (if (preorderEnabled) 1 else 0)
        // available is added as its raw Int value, so 3 units add 3 at this step.
        result = 31 * result + available
        result = 31 * result + (if (isAvailable) 1 else 0)
        result = 31 * result + (if (premiumOnly) 1 else 0)
        result = 31 * result + (if (archived) 1 else 0)
        result = 31 * result + (if (isUserPremium) 1 else 0)
        result = 31 * result + mainCategoryId.hashCode()
        result = 31 * result + (if (canAddToCart) 1 else 0)
        result = 31 * result + cartState.hashCode()
        return result
    }

    /**
     * saleType is printed through i_2.l rather than as the raw Int; every other property prints
     * its own value.
     */
    override fun toString(): String = "ShoppingListProductVo(id=$id, name=$name, textualAmount=$textualAmount, image=$image, currentPriceId=$currentPriceId, normalPriceExtended=$normalPriceExtended, currentPriceExtended=$currentPriceExtended, saleType=${i_2.l(saleType)}, variableWeight=$variableWeight, unavailabilityReason=$unavailabilityReason, preorderEnabled=$preorderEnabled, available=$available, isAvailable=$isAvailable, premiumOnly=$premiumOnly, archived=$archived, isUserPremium=$isUserPremium, mainCategoryId=$mainCategoryId, canAddToCart=$canAddToCart, cartState=$cartState)"
}
