/*
 * Describes a document attached to an order by its type, title and link. The nested enum lists the
 * document kinds that can be recognised.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDocumentDto(
    @JsonProperty("type") val type: Type?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("link") val link: String?
) {

    enum class Type(val serverValue: String) {
        ORDER_RECEIPT("ORDER_RECEIPT"),
        PARTNER_INVOICE("PARTNER_INVOICE"),
        ORDER_INVOICE("ORDER_INVOICE"),
        ADDITIONS_INVOICE("ADDITIONS_INVOICE"),
        ORDER_COMPLAINT_CREDIT_NOTE("ORDER_COMPLAINT_CREDIT_NOTE"),
        TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),

        /**
         * A type string that matches no constant deserializes to UNKNOWN, provided the mapper
         * enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
         */
        @JsonEnumDefaultValue
        UNKNOWN("")
    }
}
