package cz.ixlatia.api.dto.request.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.request.ApiRequest

/**
 * Request DTO for a destination delivery point
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationDeliveryPointRequestDto(

    @JsonProperty("deliveryPointId")
    val deliveryPointId: Long,

    @JsonProperty("storeId")
    val storeId: Long

) : ApiRequest
