/*
 * Describes a sorting component, pairing a default sort with the list of available sorts. id, name
 * and subtype may be null, while componentType and defaultSort are declared non-null.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.category.SortDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentSortingDto(
    @param:JsonProperty("id")
    val id: Long?,
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    @param:JsonProperty("subtype")
    val subtype: ComponentSubtypeDto?,
    @param:JsonProperty("defaultSort")
    val defaultSort: SortDto,
    @param:JsonProperty("availableSorts")
    val availableSorts: List<SortDto>,
)
