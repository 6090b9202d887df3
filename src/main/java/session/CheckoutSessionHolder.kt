package session

import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto
import io.reactivex.Observable
import network.result.NetworkResult

/** Hands out a fresh access token for the checkout session. */
interface CheckoutSessionHolder {
    fun getAccessToken(): Observable<NetworkResult<AccessTokenResponseDto>>
}
