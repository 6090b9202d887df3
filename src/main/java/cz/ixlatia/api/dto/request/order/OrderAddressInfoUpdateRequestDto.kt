/*
 * Requests a change to an order's address info by delivery type and id. Its NON_NULL setting drops
 * null properties when it is written, though both properties here are non-null.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.request.ApiRequest
import cz.ixlatia.api.dto.response.order.DeliveryTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OrderAddressInfoUpdateRequestDto(
    @JsonProperty("deliveryType")
    val deliveryType: DeliveryTypeDto,
    @JsonProperty("id")
    val id: Long,
) : ApiRequest
