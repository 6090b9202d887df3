/*
 * Collects (productId, category) pairs into a map, keeping input order: for example,
 * [(1,A),(2,null),(3,A)] gives {A:[1,3], null:[2]}.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.model.product.ProductCategory

internal object GroupByCategory {
    // Groups product ids by their primary category.
    val instance: (List<Pair<Long, ProductCategory?>>) -> ProductGroupResult = { products ->
        ProductGroupResult(
            products.toList().groupBy(Pair<Long, ProductCategory?>::second) { it.first }
        )
    }
}
