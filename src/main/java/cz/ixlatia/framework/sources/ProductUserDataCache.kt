/*
 * Stores and observes per-product user data in the shared cache database as JSON rows hashed
 * "ProductUserInfo" plus the product id. Saving serialises each item with Jackson and inserts all
 * rows in one call, stamped with the current time. Observing queries rows for one hash newer than
 * five minutes and wraps them in MappedReadFlow and ProductUserDataFlow.
 */
package cz.ixlatia.framework.sources

import app.cache.model.CacheEntryItem
import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.cache.CacheItem
import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.cache.MappedReadFlow
import cz.ixlatia.domain.model.product.ProductUserData
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Calendar
import java.util.Date

class ProductUserDataCache(val cache: CacheProvider) {

    val objectMapper = ObjectMapper()

    fun observeProductUserInfo(id: Long): ProductUserDataFlow {
        // The cutoff date is computed once per call and does not move. A flow opened at 12:00
        // queries rows since 11:55 for as long as it is collected.
        val hash = "ProductUserInfo$id"
        // Only entries stored within the last five minutes are read.
        val items = cache.database.cacheItemDao()
            .getByHashSince(
                hash,
                Date(System.currentTimeMillis() - 300_000)
            ).distinctUntilChanged()
        // distinctUntilChanged is applied both to the raw rows and to the mapped flow, so
        // unchanged reads are not re-emitted.
        return ProductUserDataFlow(MappedReadFlow(items, cache).distinctUntilChanged(), this)
    }

    fun saveProductUsers(list: List<ProductUserData>) {
        val entries = list.map {
            CacheEntryItem(
                "ProductUserInfo${it.id}",
                ObjectMapper().writeValueAsString(it)
            )
        }
        val dao = cache.database.cacheItemDao()
        // Each row reads the clock separately, so the timestamps in one batch can differ slightly.
        val items = entries.map {
            CacheItem(0L, it.hash, it.type, it.value, Calendar.getInstance().time)
        }
        // A single insert call carries the whole batch. An empty list leads to a call with no
        // items.
        dao.insert(*items.toTypedArray())
    }
}
