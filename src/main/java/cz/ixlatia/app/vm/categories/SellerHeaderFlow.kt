/*
 * Wraps a category component resource flow so that each collected value is re-typed to a seller
 * header by SellerHeaderFlowCollector, one output per input.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps category component resources to seller header resources.
 */
class SellerHeaderFlow(
    private val upstream: Flow<Resource<CatComponent?>>,
) : Flow<Resource<CatComponent.SellerHeader?>> {
    /**
     * Each collect call starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Resource<CatComponent.SellerHeader?>>) =
        upstream.collect(SellerHeaderFlowCollector(collector))
}
