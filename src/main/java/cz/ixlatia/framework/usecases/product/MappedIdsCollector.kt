/*
 * Adapts an id-list collector to receive ProductUserData lists, forwarding each list as its items'
 * ids in the same order.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.product.ProductUserData
import kotlinx.coroutines.flow.FlowCollector

internal class MappedIdsCollector(private val collector: FlowCollector<List<Long>>) : FlowCollector<List<ProductUserData>> {
    override suspend fun emit(value: List<ProductUserData>) {
        collector.emit(value.map { it.id })
    }
}
