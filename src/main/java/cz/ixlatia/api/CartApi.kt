/*
 * Declares the Retrofit cart endpoints, all on one versioned path. Loading has a suspend form
 * returning Response and an Rx form returning Single of Result, the wrapper the response mappers
 * accept. Clearing and patching use the Rx form only.
 */
package cz.ixlatia.api

import io.reactivex.Single
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto
import cz.ixlatia.api.dto.response.cart.CartDto
import retrofit2.adapter.rxjava2.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface CartApi {

    @GET("/api/{apiVersion}/cart")
    suspend fun loadCart(
        @Path("apiVersion") apiVersion: String
    ): Response<CartDto>

    /**
     * Result is a Result of CartDto, the shape the response mappers accept.
     */
    @GET("/api/{apiVersion}/cart")
    fun getCart(
        @Path("apiVersion") apiVersion: String
    ): Single<Result<CartDto>>

    @DELETE("/api/{apiVersion}/cart")
    fun clearCart(
        @Path("apiVersion") apiVersion: String
    ): Single<Result<CartDto>>

    /**
     * The request DTO is serialized as the PATCH body.
     */
    @retrofit2.http.PATCH("/api/{apiVersion}/cart")
    fun updateCart(
        @Body request: CartUpdateRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Single<Result<CartDto>>
}
