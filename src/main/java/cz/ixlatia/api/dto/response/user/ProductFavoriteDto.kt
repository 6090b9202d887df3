/*
 * Carries favourite products alongside the response status, reusing the FavoriteProductDto type
 * from the login package.
 */
package cz.ixlatia.api.dto.response.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto
import cz.ixlatia.api.dto.response.login.FavoriteProductDto

/**
 * The JSON key is spelled favourites and maps onto the favorites property. Either field may be
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductFavoriteDto(
    @JsonProperty("favourites") val favorites: List<FavoriteProductDto>?,
    @JsonProperty("status") override val status: StatusDto?
) : StatusResponseDto
