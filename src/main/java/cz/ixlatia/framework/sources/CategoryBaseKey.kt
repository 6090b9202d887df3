/*
 * Cache key whose equality is its category id and type.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase

data class CategoryBaseKey(val categoryId: Long, val type: String) : CacheKeyBase
