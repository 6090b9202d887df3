/*
 * Declares Retrofit suspend calls for favourite data: the favourites structure, either whole or
 * narrowed to one subtype, and the user's delisted products. Each call takes the API version as a
 * path segment and returns the raw Retrofit Response, so the caller reads the status code and
 * bodies itself.
 */
package cz.ixlatia.api.favorite

import cz.ixlatia.api.dto.response.favorite.DelistedProductsResponseDto
import cz.ixlatia.api.dto.response.favorite.FavoriteStructureDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface FavoriteApi {

    @GET("api/{apiVersion}/favorites/structure/{subtypeId}")
    suspend fun getStructureBySubtype(
        @Path("apiVersion") apiVersion: String,
        @Path("subtypeId") subtypeId: Long
    ): Response<FavoriteStructureDto>

    @GET("api/{apiVersion}/favorites/structure")
    suspend fun getStructure(
        @Path("apiVersion") apiVersion: String
    ): Response<FavoriteStructureDto>

    @GET("api/{apiVersion}/user/favourites/delisted")
    suspend fun getDelistedProducts(
        @Path("apiVersion") apiVersion: String
    ): Response<DelistedProductsResponseDto>
}
