/*
 * Data-class cache key whose equality covers type, category id and filter settings.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cz.ixlatia.domain.model.FilterSettings

data class SubcatKey(
        val type: String,
        val categoryId: Long?,
        val filters: FilterSettings
    ) : CacheKeyBase
