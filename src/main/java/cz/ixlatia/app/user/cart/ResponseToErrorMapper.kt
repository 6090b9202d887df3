package cz.ixlatia.app.user.cart

import network.Result

internal object ResponseToErrorMapper : (Result<*>) -> CartReviewSyncResult {
    /**
     * Server must be matched before Error because it is a subtype of Error; otherwise it would get
     * code 1. Non-error results also map to code 1.
     */
    override fun invoke(response: Result<*>): CartReviewSyncResult = when (response) {
        is Result.Error.Server -> CartReviewSyncResult(
            2,
            response.serverError.message.orEmpty(),
            null
        )
        is Result.Error -> {
            CartReviewSyncResult(
                1,
                response.message.orEmpty(),
                null
            )
        }
        else -> CartReviewSyncResult(1, "Unknown error", null)
    }
}
