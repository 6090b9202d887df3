/*
 * Emits the requested product ids that have no recent cached user-info entry. Cache items are
 * looked up by per-id hash keys and turned into ProductUserData by ProductUserInfoFlow.
 * MappedIdsFlow reduces them to ids, and only its first emitted list is used to filter the input.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.cache.MappedReadAllFlow
import cz.ixlatia.framework.sources.ProductUserInfoFlow
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class FilterUnavailableDataLambda(
    private val holder: ProductScopeHolder,
    private val productIds: List<Long>,
) {

    suspend operator fun invoke(collector: FlowCollector<List<Long>>) {
        // only cached entries updated within the last five minutes count as available
        val productUserInfoFlow = ProductUserInfoFlow(MappedReadAllFlow(holder.productUserDataRepository.userDataSource.cache.database.cacheItemDao()
            .getByHashesSince(ArrayList(productIds.map { "ProductUserInfo$it" }), Date(System.currentTimeMillis() - 300000L)
            ), holder.productUserDataRepository.userDataSource.cache), holder.productUserDataRepository.userDataSource)
        val ids = MappedIdsFlow(productUserInfoFlow).first()
        // With no fresh entries, every requested id is emitted; otherwise the order and duplicates
        // of productIds are kept.
        val idsToFilter = if (ids.isEmpty()) productIds.toList() else {
            val idsSet = ids.toSet()
            productIds.filterNot { idsSet.contains(it) }
        }
        collector.emit(idsToFilter)
    }
}
