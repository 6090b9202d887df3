/*
 * Converts any throwable into a successful resource with validation status 2, the request-failed
 * code, and the localized message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ValidateCartErrorMapper : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any = Resource.Success(
        ValidateCartResult(
            throwable.localizedMessage,
            2
        )
    )
}
