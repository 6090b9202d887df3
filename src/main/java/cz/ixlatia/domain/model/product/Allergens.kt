/*
 * Separates allergens a product contains from those it may contain, both as plain strings.
 */
package cz.ixlatia.domain.model.product

data class Allergens(
        val contained: List<String>,
        val possibleContained: List<String>
)
