/*
 * Models a component's data as a sealed set of three shapes: a product section, a sorting choice
 * and a menu. Each carries a nullable subtype, and `when` over them can be exhaustive.
 */
package cz.ixlatia.domain.model.component

import cz.ixlatia.domain.model.Impression
import cz.ixlatia.domain.model.Sort

sealed interface ComponentData {
    data class ProductSection(
        val id: Long?,
        val name: String?,
        val componentType: ComponentType?,
        val subtype: ComponentSubtype?,
        val productIds: List<Long>,
        val impressions: List<Impression>,
    ) : ComponentData

    data class Sorting(
        val id: Long?,
        val name: String?,
        val componentType: ComponentType?,
        val subtype: ComponentSubtype?,
        val defaultSort: Sort,
        val availableSorts: List<Sort>,
    ) : ComponentData

    data class Menu(
        val items: List<Item>,
        val subtype: ComponentSubtype?,
    ) : ComponentData {
        /**
         * Menu items require both id and name, unlike the nullable id and name of the other two
         * variants.
         */
        data class Item(
            val id: Long,
            val name: String,
        )
    }
}
