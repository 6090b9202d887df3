/*
 * Models one ingredient of a product, with an optional type parsed from a stored string. The
 * secondary constructors zero the id, and the first one also zeroes productId.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class Ingredient(
    val id : Long = 0,
    var productId: Long = 0L,
    val type: Type?,
    val title: String?,
    val position: Int,
    val value: String?,
    val url: String?,
    val updated: Date = Date(),
) {

    enum class Type(val dbValue: String) {
        None("none"),
        Enumber("e-num"),
        Unknown("unknown");
        companion object {
            @JvmStatic
            fun fromDbValue(dbValue: String): Type =
                    values().find { it.dbValue == dbValue } ?: Type.Unknown
        }
    }

    /**
     * Leaves id and productId at zero and sets updated to the current time.
     */
    constructor(
            type: Type?,
            title: String?,
            position: Int,
            value: String?,
            url: String?
    ) :
            this(0, 0, type, title, position, value, url)

    constructor(
        productId: Long,
        type: Type?,
        title: String?,
        position: Int,
        value: String?,
        url: String?,
        updated: Date
    ) : this(0, productId, type, title, position, value, url, updated)
}
