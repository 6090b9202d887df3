/*
 * Keeps one Resource with its store time, replacing it only when nothing is stored or the entry is
 * older than cacheDurationMillis (default one hour).
 */
package timedcache

import cz.ixlatia.domain.common.Resource

internal class TimedResourceCache<T>(private val cacheDurationMillis: Long = 60 * 60 * 1000L) {

    var cachedEntry: Pair<Resource<T>, Long>? = null
    val timeoutMillis: Long get() = cacheDurationMillis

    fun cacheResource(pi: Resource<T>) {
        val currentTime = System.currentTimeMillis()
        if (cachedEntry == null || currentTime - cachedEntry!!.second > cacheDurationMillis) {
            cachedEntry = Pair(pi, currentTime)
        }
    }
}
