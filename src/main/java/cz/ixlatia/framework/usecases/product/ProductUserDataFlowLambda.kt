package cz.ixlatia.framework.usecases.product

import cz.ixlatia.framework.repositories.GetProductUserDataCoroutine
import cz.ixlatia.framework.repositories.MergeSourcesFlowFunction
import cz.ixlatia.framework.repositories.MergeSourcesTransform
import cz.ixlatia.framework.repositories.ProductUserDataCacheWriter
import cz.ixlatia.framework.repositories.ProductUserDataLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Emits the user data of a product, built from the repository of [scopeHolder]. */
class ProductUserDataFlowLambda(
    private val scopeHolder: ProductScopeHolder,
    private val productId: Long,
) {
    /**
     * Store, loader and merge flow are rebuilt on every collection, reading productUserDataRepository at that
     * moment. The remote load and the cache write share the repository and productId.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val repository = scopeHolder.productUserDataRepository
        val loader = ProductUserDataLoader(repository, productId)
        val merge = MergeSourcesFlowFunction(loader)
        collector.emitAll(
            flow {
                MergeSourcesTransform(
                    thisTransform = flow { merge(this) },
                    loadFromRemote = { GetProductUserDataCoroutine(repository, productId)() },
                    saveToCache = ProductUserDataCacheWriter(repository),
                )(this)
            }
        )
    }
}
