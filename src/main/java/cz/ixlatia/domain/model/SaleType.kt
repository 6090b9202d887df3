/*
 * Maps sale-type strings from the server to enum entries by exact, case-sensitive match on value.
 */
package cz.ixlatia.domain.model

enum class SaleType(val value: String) {

    NONE("none"),
    SALE("sale"),
    LONG_TERM_ACTION("longtermAction"),
    LAST_MINUTE("last_minute"),
    MULTIPACK("multipack"),
    PREMIUM("premium"),
    RECOMMENDED("recommended"),
    BABY_CLUB("babyClub"),
    COUPON("codeActivated"),
    BUNDLE("groupDiscount"),
    UNKNOWN("unknown");

    companion object {

        @JvmStatic
        fun fromValue(serverValue: String?): SaleType {
            // Null or unmatched input, such as "Sale", gives UNKNOWN and never null.
            return values().firstOrNull { it.value == serverValue }
                ?: UNKNOWN
        }
    }
}
