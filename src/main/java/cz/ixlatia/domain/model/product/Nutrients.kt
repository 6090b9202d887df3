/*
 * Holds a product's nutrient sets, an empty list by default.
 */
package cz.ixlatia.domain.model.product

data class Nutrients(val sets: List<NutrientsSet> = listOf())
