/*
 * Models one nutrient row of a product, whose typed kind prints as its stored string.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class NutrientValue(
    val id: Long = 0,
    var productId: Long = 0L,
    val type: Type?,
    val title: String?,
    val value: String?,
    val position: Int,
    var updated: Date = Date(),
) {
    enum class Type(val dbValue: String) {
        None("none"),
        Carbohydrate("carbohydrate"),
        Energy("energy"),
        Fat("fat"),
        Fiber("fiber"),
        Protein("protein"),
        Salt("salt"),
        Sugars("sugars"),
        FatSaturated("fatSaturated"),
        Unknown("unknown");
        /**
         * String templates therefore give the stored form, so FatSaturated prints as
         * "fatSaturated".
         */
        override fun toString(): String = dbValue
    }
}
