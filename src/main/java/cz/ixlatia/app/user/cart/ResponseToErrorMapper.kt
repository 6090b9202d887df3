/*
 * Turns a network result into a failed review sync result.
 */
package cz.ixlatia.app.user.cart

import network.result.NetworkResult

internal object ResponseToErrorMapper : (NetworkResult<*>) -> CartReviewSyncResult {
    /**
     * Server errors get code 2 with the server's message, other errors get code 1 with their
     * message, and any other result gets code 1 with fixed text. A missing message becomes empty
     * text.
     */
    override fun invoke(response: NetworkResult<*>): CartReviewSyncResult = when (response) {
        is NetworkResult.Error.Server -> CartReviewSyncResult(
            2,
            response.serverError.message.orEmpty(),
            null
        )
        is NetworkResult.Error -> {
            CartReviewSyncResult(
                1,
                response.message.orEmpty(),
                null
            )
        }
        else -> CartReviewSyncResult(1, "Unknown error", null)
    }
}
