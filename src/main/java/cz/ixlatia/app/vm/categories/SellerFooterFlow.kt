/*
 * Wraps a category component resource flow so that each collected value is re-typed to a seller
 * footer by SellerFooterFlowCollector, one output per input.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps category component resources to seller footer resources.
 */
class SellerFooterFlow(
    private val upstream: Flow<Resource<CatComponent?>>,
) : Flow<Resource<CatComponent.SellerFooter?>> {

    override suspend fun collect(collector: FlowCollector<Resource<CatComponent.SellerFooter?>>) {
        // Each collect call starts a new upstream collection.
        upstream.collect(SellerFooterFlowCollector(collector))
    }
}
