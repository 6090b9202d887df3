/*
 * Holds one buy-again list entry: product data, prices, availability flags, the amount in the cart
 * and whether it is selected. The list sees it through itemId, which is the product id. hashCode
 * is written by hand over all fifteen constructor properties, so items that are equal under the
 * data-class equals get the same hash. copyWithAmount is how an entry gets a new amount and
 * selection while everything else stays the same.
 */
package app.buyagain

import androidx.compose.animation.core.g_2
import androidx.compose.foundation.layout.i_2
import cz.ixlatia.domain.model.ListItem
import product.data.ProductPriceVO

data class BuyAgainItem(
    val id: Long,
    val name: String?,
    val image: String?,
    val currentPriceId: Long?,
    val normalPriceExtended: ProductPriceVO?,
    val currentPriceExtended: ProductPriceVO?,
    val saleType: Int,
    val variableWeight: Boolean,
    val unavailabilityReason: String?,
    val preorderEnabled: Boolean,
    val isAvailable: Boolean,
    val archived: Boolean,
    val available: Int,
    val amount: Int,
    val isSelected: Boolean,
) : ListItem {
    override val itemId: Long
        get() = id

    /**
     * Worked out once when the item is built, and not a constructor parameter, so equals and copy
     * ignore it. For example, isAvailable false with preorderEnabled true still gives true.
     */
    val canOrder: Boolean = isAvailable || preorderEnabled

    /**
     * Goes through the fields in declaration order, adding each one's hash and then multiplying by
     * 31. Null references and false count as 0, and a zero saleType adds 0 without calling g_2.c.
     */
    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = (result + (name?.hashCode() ?: 0)) * 31
        result = (result + (image?.hashCode() ?: 0)) * 31
        result = (result + (currentPriceId?.hashCode() ?: 0)) * 31
        result = (result + (normalPriceExtended?.hashCode() ?: 0)) * 31
        result = (result + (currentPriceExtended?.hashCode() ?: 0)) * 31
        // saleType holds an enum as a number, 0 meaning none
        result = (result + (if (saleType == 0) 0 else g_2.c(saleType))) * 31
        result = (result + (if (variableWeight) 1 else 0)) * 31
        result = (result + (unavailabilityReason?.hashCode() ?: 0)) * 31
        result = (result + (if (preorderEnabled) 1 else 0)) * 31
        result = (result + (if (isAvailable) 1 else 0)) * 31
        result = (result + (if (archived) 1 else 0)) * 31
        result = (available.hashCode() + result) * 31
        result = (amount.hashCode() + result) * 31
        // The last field is added without the trailing multiply, so a selected item hashes exactly
        // one higher than the same item unselected.
        return result + (if (isSelected) 1 else 0)
    }

    /**
     * Formats saleType through i_2.l instead of printing the raw number.
     */
    override fun toString(): String =
        "BuyAgainItem(id=$id, name=$name, image=$image, currentPriceId=$currentPriceId, " +
            "normalPriceExtended=$normalPriceExtended, currentPriceExtended=$currentPriceExtended, " +
            "saleType=${i_2.l(saleType)}, variableWeight=$variableWeight, " +
            "unavailabilityReason=$unavailabilityReason, preorderEnabled=$preorderEnabled, " +
            "isAvailable=$isAvailable, archived=$archived, available=$available, amount=$amount, " +
            "isSelected=$isSelected)"

    companion object {
        /**
         * Does the same as the data-class copy(amount = ..., isSelected = ...). Every other field
         * is taken from item unchanged.
         */
        fun copyWithAmount(item: BuyAgainItem, amount: Int, isSelected: Boolean): BuyAgainItem {
            return BuyAgainItem(
                id = item.id,
                name = item.name,
                image = item.image,
                currentPriceId = item.currentPriceId,
                normalPriceExtended = item.normalPriceExtended,
                currentPriceExtended = item.currentPriceExtended,
                saleType = item.saleType,
                variableWeight = item.variableWeight,
                unavailabilityReason = item.unavailabilityReason,
                preorderEnabled = item.preorderEnabled,
                isAvailable = item.isAvailable,
                archived = item.archived,
                available = item.available,
                amount = amount,
                isSelected = isSelected
            )
        }
    }
}
