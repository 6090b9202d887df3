/*
 * Describes a store by its required id, with an optional zone and store type, as parsed from JSON.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreDto(
    @JsonProperty("storeId") val storeId: Long,
    @JsonProperty("zoneId") val zoneId: Long?,
    @JsonProperty("type") val type: StoreTypeDto?,
){
    /**
     * type prints through StoreTypeDto.toString, so it shows the server value rather than the
     * constant name.
     */
    override fun toString(): String {
        return "StoreDto(storeId=$storeId, zoneId=$zoneId, type=$type)"
    }
}
