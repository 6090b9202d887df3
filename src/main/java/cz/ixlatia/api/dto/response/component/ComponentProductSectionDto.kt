/*
 * Describes a product section component: its type, optional subtype and the products it shows.
 * productIds and impressions are separate lists read straight from the response, and nothing here
 * links an impression to a product id.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.ImpressionDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentProductSectionDto(
    @param:JsonProperty("id")
    val id: Long?,
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    @param:JsonProperty("subtype")
    val subtype: ComponentSubtypeDto?,
    @param:JsonProperty("productIds")
    val productIds: List<Long>,
    @param:JsonProperty("impressions")
    val impressions: List<ImpressionDto>,
)
