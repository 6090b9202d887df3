/*
 * Lists module types, each paired with the string kept in serverValue.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ModuleTypeDto constructor(val serverValue: String) {
    MAIN_SERVICE("MAIN_SERVICE"),
    BABY_CLUB("BABY_CLUB"),
    SENIOR_CLUB("SENIOR_CLUB"),
    PRIVATE_BRAND("PRIVATE_BRAND"),
    CHEF("CHEF"),
    DELIVERY_POINT("DELIVERY_POINT"),
    PREMIUM("PREMIUM"),
    PHARMACY("PHARMACY"),
    VOUCHER("VOUCHER"),
    ONLINE_VOUCHER_PREMIUM("ONLINE_VOUCHER_PREMIUM"),
    REUSABLE_BAGS("REUSABLE_BAGS"),
    /**
     * The only constant whose serverValue differs from its name, so toString yields
     * MEAL_TICKETS_CZ.
     */
    MEAL_TICKETS("MEAL_TICKETS_CZ"),
    SUNDAY_SALE("SUNDAY_SALE"),
    /**
     * Flagged for Jackson as the default constant for unrecognized values.
     */
    @JsonEnumDefaultValue UNKNOWN("UNKNOWN");

    override fun toString(): String = serverValue
}
