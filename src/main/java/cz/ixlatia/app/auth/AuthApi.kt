/*
 * Declares the Retrofit endpoints for signing in, creating an account and requesting a password
 * reset. Each one posts a JSON body to a path with the API version filled in. Each call returns an
 * Observable of Retrofit's Result wrapper, which carries either the response or the failure, so
 * transport errors arrive as items rather than as stream errors.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.api.dto.request.login.AccessTokenRequestImplDto
import cz.ixlatia.api.dto.request.login.ForgottenPasswordRequestDto
import cz.ixlatia.api.dto.response.StatusResponseImpl
import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("/api/{apiVersion}/login/access_token")
    fun login(
            @Path("apiVersion") apiVersion: String,
            @Body request: AccessTokenRequestImplDto
    ): Observable<retrofit2.adapter.rxjava2.Result<AccessTokenResponseDto>>

    /**
     * Uses the same request body type as login and expects the same token response.
     */
    @POST("/api/{apiVersion}/users")
    fun register(
            @Path("apiVersion") apiVersion: String,
            @Body request: AccessTokenRequestImplDto
    ): Observable<retrofit2.adapter.rxjava2.Result<AccessTokenResponseDto>>

    @POST("/api/{apiVersion}/user/forgotten_password")
    fun forgottenPassword(
            @Path("apiVersion") apiVersion: String,
            @Body request: ForgottenPasswordRequestDto
    ): Observable<retrofit2.adapter.rxjava2.Result<StatusResponseImpl>>

}
