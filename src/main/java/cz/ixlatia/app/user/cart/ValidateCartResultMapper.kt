/*
 * Maps a sync resource to a validation resource: success becomes status 0, an error becomes status
 * 1 with its message, and processing stays processing.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ValidateCartResultMapper : (Resource<*>) -> Any {
    /**
     * No else branch is needed because these three cases cover every Resource subtype.
     */
    override fun invoke(syncResultRes: Resource<*>): Any = when (syncResultRes) {
        is Resource.Success -> Resource.Success(
            ValidateCartResult(
                null,
                0
            )
        )

        is Resource.Error -> Resource.Success(
            ValidateCartResult(
                syncResultRes.message,
                1
            )
        )

        is Resource.Processing -> Resource.Processing()
    }
}
