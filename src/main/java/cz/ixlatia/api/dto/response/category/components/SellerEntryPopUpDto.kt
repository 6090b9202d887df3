package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Seller entry pop-up.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SellerEntryPopUpDto(
    @JsonProperty("categoryId")
    val categoryId: Long,

    @JsonProperty("categoryType")
    val type: String,

    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("text")
    val content: String?,

    @JsonProperty("button")
    val buttonLabel: String?,
)
