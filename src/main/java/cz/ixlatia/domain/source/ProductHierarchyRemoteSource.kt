package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import reactive.ObservableSubscription

interface ProductHierarchyRemoteSource {

    /**
     * Returns one hierarchy for the id, wrapped in Result.
     */
    fun getHierarchy(id: Long): ObservableSubscription<Result<ProductCategoryHierarchy>>
}
