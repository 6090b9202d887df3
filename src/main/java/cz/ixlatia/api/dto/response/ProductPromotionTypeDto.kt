/*
 * Lists the kinds of product promotion.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ProductPromotionTypeDto {
    /**
     * Used for unrecognised JSON values when the mapper enables unknown-enum defaults.
     */
    @JsonEnumDefaultValue
    STANDARD,
    SPONSORED,
    FEATURED;
}
