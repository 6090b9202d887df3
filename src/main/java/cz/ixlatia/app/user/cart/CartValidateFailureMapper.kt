/*
 * Wraps any throwable as a successful resource holding a validation result with status 2 and the
 * localized message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object CartValidateFailureMapper : (Throwable) -> Any {
    override fun invoke(it: Throwable): Any = Resource.Success(
        ValidateCartResult(
            it.localizedMessage,
            2
        )
    )
}
