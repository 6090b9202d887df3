/*
 * Jackson reads a short product preview into this class; the JSON key id fills productId, absent
 * keys leave fields null, and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductPreviewDto(
    @JsonProperty("id")
    val productId: Long?,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("imagePath")
    val imagePath: String?,

    @JsonProperty("url")
    val url: String?
)
