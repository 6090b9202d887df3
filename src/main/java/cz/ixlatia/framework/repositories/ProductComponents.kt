package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.product.Allergens
import cz.ixlatia.domain.model.product.Ingredients
import cz.ixlatia.domain.model.product.Nutrients

/** A product's composition as the detail's sections read it: allergens, ingredients, nutrients. */
data class ProductComponents(
    val allergens: Allergens?,
    val ingredients: Ingredients?,
    val nutrients: Nutrients?,
)
