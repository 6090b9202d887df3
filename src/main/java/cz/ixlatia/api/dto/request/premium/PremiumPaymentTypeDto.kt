/*
 * Premium payment kinds, each tied to its server string.
 */
package cz.ixlatia.api.dto.request.premium

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PremiumPaymentTypeDto(val serverValue: String) {
    CHANGE_CARD_PREMIUM("CHANGE_CARD_PREMIUM"),
    MONTHLY_PREMIUM("MONTHLY_PREMIUM"),
    YEARLY_PREMIUM("YEARLY_PREMIUM"),
    /**
     * Jackson reads unrecognized values as this entry when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN("UNKNOWN");

    override fun toString() = serverValue
}
