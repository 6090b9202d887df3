/*
 * Cached value keyed by hash, whose public constructor sets the type to "ProductUserInfo".
 */
package app.cache.model

internal data class CacheEntryItem private constructor(
    val hash: String,
    val type: String,
    val value: String
) {
    constructor(hash: String, value: String) : this(hash, "ProductUserInfo", value)
}
