package cz.ixlatia.app.ui.map.marker

import sheet.PickupPlaceItem

// An individual add or remove operation within a diff.
data class ListChange(
    val type: Type,
    val what: PickupPlaceItem
) {
    enum class Type {
        ADD,
        REMOVE
    }

    /**
     * Prints as "Change(...)", not ListChange, so logs use the shorter name.
     */
    override fun toString(): String = "Change(type=$type, what=$what)"
}
