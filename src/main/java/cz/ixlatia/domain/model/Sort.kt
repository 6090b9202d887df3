/*
 * Sort orders whose toString returns the constant name, which fromName reads back.
 */
package cz.ixlatia.domain.model

enum class Sort {
    EXPIRATION,
    NAME,
    RECOMMENDED,
    PRICE_DESC,
    PRICE_ASC,
    PRICE_UNIT_ASC,
    FAVORITES_BOUGHT_MOST,
    FAVORITES_BOUGHT_LAST;

    override fun toString() = this.name

    companion object {
        fun fromName(name: String?): Sort? {
            if (name == null) {
                return null
            }
            // Exact, case-sensitive name match, so "name" returns null, as null input does.
            return values().find { it.name == name }
        }
    }
}
