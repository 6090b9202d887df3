/*
 * Pairs a favourite product's optional IdDto, read from the JSON "product" field, with its integer
 * popularity.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.IdDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class FavoriteProductDto(
        @JsonProperty("product")
         val productId: IdDto?,
        @JsonProperty("popularity")
         val popularity: Int
)
