/*
 * A cached text value with its type, keyed by hash; timeStamp is stored as epoch milliseconds.
 */
package cz.ixlatia.cache

import java.util.Date

data class CacheItem (
    val id: Long,
    val hash: String,
    val type: String,
    val value: String,
    val timeStamp: Date
)
