/*
 * Models a homepage message box: a component of a given type with an optional category id and
 * title and a required list of text items.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * The JSON keys categoryType and items are stored in the properties type and data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MessageBoxDataDto(
    @JsonProperty("categoryId") val categoryId: Long?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("categoryType") val type: String,
    @JsonProperty("componentType") val componentType: ComponentTypeDto,
    @JsonProperty("items") val data: List<Item>
) {
    /**
     * Each item needs its text, while link and icon may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Item(
        @JsonProperty("text") val text: String,
        @JsonProperty("link") val link: String?,
        @JsonProperty("icon") val icon: String?
    )
}
