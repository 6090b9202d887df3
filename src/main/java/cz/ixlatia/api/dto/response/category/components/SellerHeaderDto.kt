/*
 * Models the seller header component of a category response, mapped from JSON by Jackson with an
 * optional image URL and text.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Unknown JSON keys are ignored; type binds the categoryType key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SellerHeaderDto(
    @JsonProperty("categoryId")
    val categoryId: Long?,
    @JsonProperty("categoryType")
    val type: String,
    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    @JsonProperty("image")
    val imageUrl: String?,
    @JsonProperty("text")
    val text: String?,
)
