package cz.ixlatia.app.user.cart

import network.result.Result2

internal object ResponseToErrorMapper : (Result2<*>) -> CartReviewSyncResult {
    /**
     * Server must be matched before Error because it is a subtype of Error; otherwise it would get
     * code 1. Non-error results also map to code 1.
     */
    override fun invoke(response: Result2<*>): CartReviewSyncResult = when (response) {
        is Result2.Error.Server -> CartReviewSyncResult(
            2,
            response.serverError.message.orEmpty(),
            null
        )
        is Result2.Error -> {
            CartReviewSyncResult(
                1,
                response.message.orEmpty(),
                null
            )
        }
        else -> CartReviewSyncResult(1, "Unknown error", null)
    }
}
