/*
 * Names the actions offered for a restricted product, with UNKNOWN as the fallback for
 * unrecognised values.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class RestrictedProductActionDto {
    REMOVE,
    KEEP,
    @JsonEnumDefaultValue
    UNKNOWN,
}
