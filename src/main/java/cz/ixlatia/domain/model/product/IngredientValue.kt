/*
 * Holds an ingredient amount with an optional unit.
 */
package cz.ixlatia.domain.model.product

data class IngredientValue(val value: Double, val unit: String?) {
    /**
     * Renders value and unit joined by a space, e.g. 2.5 and g give "2.5 g"; a null unit prints as
     * the text null.
     */
    val joined: String
        get() = "$value $unit"
}
