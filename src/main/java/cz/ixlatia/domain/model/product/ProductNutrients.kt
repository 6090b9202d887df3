/*
 * Holds a product's nutrition data: a portion text and a nullable map from nutrient type to entry,
 * where each entry reports its id as its list item id.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.ListItem

data class ProductNutrients(
    public val portion: String?,
    public val nutrients: Map<cz.ixlatia.domain.model.NutrientValue.Type?, ProductNutrient?>?,
) {
    public data class ProductNutrient(
        public val id: Long = 0,
        public val type: cz.ixlatia.domain.model.NutrientValue.Type? = null,
        public val title: String? = null,
        public val value: NutrientValue? = null,
        public val subValue: NutrientValue? = null,
    ) : ListItem {
        override val itemId: Long get() {
            return id
        }
    }
}
