/*
 * Price kinds exchanged with the server; toString returns each wire string, which for several
 * constants, such as BUNDLE as "groupDiscount", differs from the name.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PriceTypeDto(private val serverValue: String) {
    NORMAL("normal"),

    RECOMMENDED("recommended"),

    BOTTLE("bottle"),

    PREMIUM("premium"),

    BABY_CLUB("babyClub"),

    SALE("sale"),

    LONG_TERM_ACTION("longtermAction"),

    /** Used for last minute deals */
    LAST_MINUTE("expiration"),

    MULTIPACK("multipack"),

    /** Used for coupons */
    COUPON("codeActivated"),

    BUNDLE("groupDiscount"),

    SAME_DAY_DELIVERY("sameDayDeliveryDiscount"),

    /**
     * Jackson's default constant for unrecognised input values.
     */
    @JsonEnumDefaultValue Unknown("unknown");

    override fun toString(): String = serverValue
}
