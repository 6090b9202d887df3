/*
 * Classifies an ingredient as a component, an additive or unknown.
 */
package cz.ixlatia.domain.model.product

enum class IngredientType {
    COMPONENT, ADDITIVE, UNKNOWN
}
