/*
 * Sends access-token requests to the versioned auth API and turns each raw response into a typed
 * NetworkResult. Both calls work the same way. The request DTO is converted with toApiModel. The
 * network work moves to the shared network-IO executor. The response then passes through
 * SortingResponseConverter.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.SortingResponseConverter
import cz.ixlatia.api.dto.request.login.AccessTokenRequestDto
import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.result.NetworkResult

/**
 * The access-token endpoint: what the request carries (e-mail and password, a token to renew, or
 * nothing for a guest) decides whom the token is for.
 */
class AuthRepository(val api: AuthApi) : ApiRepositoryBase() {

    /**
     * The cast checks only that the result is a NetworkResult; the body type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    fun login(request: AccessTokenRequestDto): Observable<NetworkResult<AccessTokenResponseDto>> =
        api.login(API_VERSION, request.toApiModel())
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .map { SortingResponseConverter(this).invoke(it) as NetworkResult<AccessTokenResponseDto> }

    @Suppress("UNCHECKED_CAST")
    fun register(request: AccessTokenRequestDto): Observable<NetworkResult<AccessTokenResponseDto>> =
        api.register(API_VERSION, request.toApiModel())
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .map { SortingResponseConverter(this).invoke(it) as NetworkResult<AccessTokenResponseDto> }

    private companion object {
        const val API_VERSION = "v1"
    }
}
