/*
 * Handles the server's reply to a cart update request. A success stores the returned cart on the
 * manager, writes the sent changes to cart storage and emits a cart message. Errors without an
 * HTTP code, and Server errors with status 400 or 500, also count as success, and the changes are
 * stored. Any other error returns an Error resource carrying a message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

class CartUpdateResponseHandler(
    private val manager: CartManagerImpl,
    private val productChanges: List<CartItemChange>
) : (NetworkResult<*>) -> Resource<ChangesSyncResult> {
    override fun invoke(response: NetworkResult<*>): Resource<ChangesSyncResult> {
        when (response) {
            is NetworkResult.Success<*> -> {
                // The cast fails if the success content is not a CartDto.
                val cart =
                    toCartV2(response.content2 as CartDto)
                manager.setCart(cart)
                manager.cartStorage.replaceAll(productChanges)
                manager.emitCartMessage(cart)
                return Resource.Success(
                    ChangesSyncResult(
                        0
                    )
                )
            }

            else -> {
                // Errors without an HTTP status map to 0, as does Message when its httpCode is
                // null.
                val errorCode = when (response) {
                    is NetworkResult.Error.NoConnection -> 0
                    is NetworkResult.Error.Generic -> 0
                    is NetworkResult.Error.Server -> response.httpCode
                    is NetworkResult.Error.Message -> response.httpCode ?: 0
                    is NetworkResult.Error.Unauthorized -> response.httpCode
                    is NetworkResult.Error.Restricted -> response.httpCode
                    is NetworkResult.Success<*> -> response.httpCode
                }
                val isServerError = response is NetworkResult.Error.Server
                // Example: a Server error with httpCode 500 gives Success(0). A Message error with
                // code 400 falls through to Error(1), because only Server errors are exempted by
                // status. An Unauthorized error with 401 also falls through.
                if (errorCode == 0 || (isServerError && (errorCode == 400 || errorCode == 500))) {
                    manager.cartStorage.replaceAll(productChanges)
                    return Resource.Success(
                        ChangesSyncResult(
                            0
                        )
                    )
                }
                // Server errors take their message from serverError. Other errors use their own
                // message, and "Unknown error" is used only when that message is null.
                val message = if (response is NetworkResult.Error.Server) response.serverError.message
                else (response as? NetworkResult.Error)?.message ?: "Unknown error"
                return Resource.Error(
                    ErrorSource.THROWABLE,
                    message,
                    ChangesSyncResult(
                        1
                    )
                )
            }
        }
    }
}
