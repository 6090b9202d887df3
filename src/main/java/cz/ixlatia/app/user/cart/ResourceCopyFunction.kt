/*
 * Rebuilds a resource as the same subtype with the same state fields. The data becomes Unit when a
 * review DTO was present and null when it was absent.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.domain.common.Resource

// Keeps the resource state but only records whether review data was present.
object ResourceCopyFunction: (Resource<*>) -> Resource<*>  {
    override fun invoke(resultRes: Resource<*>): Resource<*>  {
        return when (resultRes) {
            is Resource.Success -> {
                // Non-null data that is not a CartReviewDto makes this cast throw
                // ClassCastException.
                val data = (resultRes.data as CartReviewDto?)?.let { Unit }
                Resource.Success(data)
            }
            is Resource.Processing -> {
                val data = (resultRes.data as CartReviewDto?)?.let { Unit }
                Resource.Processing(data)
            }
            is Resource.Error -> {
                // The error keeps its source, message and type; only its data is reduced.
                Resource.Error(
                    resultRes.source,
                    resultRes.message,
                    (resultRes.data as CartReviewDto?)?.let { Unit },
                    resultRes.type
                )
            }
        }
    }
}
