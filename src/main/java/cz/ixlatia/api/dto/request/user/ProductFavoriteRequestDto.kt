/*
 * Request body naming one product, written as a nested product object that wraps its ID.
 */
package cz.ixlatia.api.dto.request.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.IdDto
import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductFavoriteRequestDto(@JsonProperty("product") val product: IdDto) : ApiRequest {

    /**
     * Lets callers pass a bare ID, which is wrapped in IdDto for them.
     */
    constructor(productId: Long) : this(IdDto(productId))
}
