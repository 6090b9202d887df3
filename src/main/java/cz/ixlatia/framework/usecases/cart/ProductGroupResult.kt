/*
 * Maps each primary category, or null when it is unknown, to its product ids.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.model.product.ProductCategory

internal data class ProductGroupResult(val groups: Map<ProductCategory?, List<Long>>)
