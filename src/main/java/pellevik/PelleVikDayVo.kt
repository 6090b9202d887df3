/*
 * Holds a weekday and its selection flag, with value equality written by hand.
 */
package pellevik

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek

class PelleVikDayVo(
    val dayOfWeek: ShoppingListSettingsDayOfWeek,
    val isSelected: Boolean
) {
    /**
     * Computed once from the day alone, so it stays the same whether or not the day is selected.
     */
    val dayOfWeekHash = dayOfWeek.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PelleVikDayVo) return false

        if (dayOfWeek != other.dayOfWeek) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dayOfWeek.hashCode()
        // Mixes in the selection flag with the usual 31 multiplier, so the hash agrees with
        // equals, which compares both fields.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PelleVikDayVo(dayOfWeek=$dayOfWeek, isSelected=$isSelected)"
    }
}
