/*
 * Drops the order review from a resource, keeping its state and error fields but reducing the
 * payload to Unit.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal object OptionalToUnitResourceMapper : (Resource<Optional<OrderReview>>) -> Resource<Unit?> {
    override fun invoke(result: Resource<Optional<OrderReview>>): Resource<Unit?> {
        // Present data becomes Unit and absent data stays null, so callers can still tell whether
        // a payload existed.
        return when (result) {
            is Resource.Success -> Resource.Success(result.data?.let { })
            is Resource.Processing -> Resource.Processing(result.data?.let { })
            is Resource.Error -> Resource.Error(source = result.source, message = result.message, data = result.data?.let { }, type = result.type)
        }
    }
}
