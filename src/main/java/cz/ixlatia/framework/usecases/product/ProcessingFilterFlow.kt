/*
 * Passes product-list resources from upstream through unchanged but drops each Processing one, so
 * collectors only ever receive success and error states.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFilterFlow(private val upstream: Flow<Resource<ProductList>>) : Flow<Resource<ProductList>> {
        override suspend fun collect(collector: FlowCollector<Resource<ProductList>>) {
            upstream.collect {
                if (it !is Resource.Processing) {
                    collector.emit(it)
                }
            }
        }
    }
