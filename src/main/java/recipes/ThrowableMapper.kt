/*
 * Turns any throwable into a THROWABLE Failure without content; the message is null when the
 * throwable has none.
 */
package recipes

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductRecipes

object ThrowableMapper : Function1<Throwable, Result<ProductRecipes>> {
    override fun invoke(throwable: Throwable): Result<ProductRecipes> = Result.Failure(
        reason = Reason.THROWABLE,
        message = throwable.localizedMessage
    )
}
