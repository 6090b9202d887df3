/*
 * The tooltip kinds that TooltipDto.type can hold.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class TooltipTypeDto {
    CRATES,
    PRODUCT_EXTREME_WEIGHT,
    FRESHNESS_GUARANTEE,
    PARTLY_SOLD_OUT,
    SAME_DAY_DELIVERY_DISCOUNT,
    /**
     * Jackson maps unrecognised names here only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
     * is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
