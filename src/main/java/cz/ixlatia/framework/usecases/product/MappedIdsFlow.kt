/*
 * Views a ProductUserInfoFlow as a flow of id lists: each collection collects the wrapped flow
 * through MappedIdsCollector, mapping every emission.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.framework.sources.ProductUserInfoFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedIdsFlow(private val wrapped: ProductUserInfoFlow) : Flow<List<Long>> {
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        wrapped.collect(MappedIdsCollector(collector))
    }
}
