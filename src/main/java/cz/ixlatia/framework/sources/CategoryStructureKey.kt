/*
 * Cache key whose equality and hash come from all three constructor properties.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase

data class CategoryStructureKey(val categoryId: Long, val priorityCategoryId: Long, val type: String) :
    CacheKeyBase
