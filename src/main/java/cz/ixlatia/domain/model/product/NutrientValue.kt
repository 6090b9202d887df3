/*
 * Holds a nutrient amount either as ready-made text or as a number with a unit; both variants
 * expose their text as joined.
 */
package cz.ixlatia.domain.model.product

sealed interface NutrientValue {
    val joined : String

    data class Plain internal constructor(override val joined: String) : NutrientValue
    /**
     * The internal constructor means only code in the same module can create this variant.
     */
    data class Structured internal constructor(val value: Double, val unit: String?) : NutrientValue {

        override val joined: String
            get() = "$value $unit"
    }
}
