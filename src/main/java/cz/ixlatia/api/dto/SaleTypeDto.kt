/*
 * Maps the server's sale-type strings to enum constants; several constant names differ from their
 * wire names, such as COUPON for "codeActivated" and BUNDLE for "groupDiscount".
 */
package cz.ixlatia.api.dto

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class SaleTypeDto {
    @JsonProperty("none") NONE,
    @JsonProperty("sale") SALE,
    @JsonProperty("longtermAction") LONG_TERM_ACTION,
    @JsonProperty("last_minute") LAST_MINUTE,
    @JsonProperty("multipack") MULTIPACK,
    @JsonProperty("premium") PREMIUM,
    @JsonProperty("recommended") RECOMMENDED,
    @JsonProperty("babyClub") BABY_CLUB,
    @JsonProperty("codeActivated") COUPON,
    @JsonProperty("groupDiscount") BUNDLE,
    /**
     * Unmatched strings decode to this constant only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN
}
