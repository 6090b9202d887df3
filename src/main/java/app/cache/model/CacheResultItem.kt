/*
 * Same hash, type and value as a cache entry, plus a numeric id and a Date timestamp.
 */
package app.cache.model

import java.util.Date

data class CacheResultItem(
    val id: Long,
    val hash: String,
    val type: String,
    val value: String,
    val timeStamp: Date
)
