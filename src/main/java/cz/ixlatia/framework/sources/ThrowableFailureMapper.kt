/*
 * Error fallback for the component stream that returns a Failure with Reason.THROWABLE and the
 * throwable's localized message, carrying no content.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.components.CatComponent

object ThrowableFailureMapper : (Throwable) -> Result<CatComponent> {

    override fun invoke(throwable: Throwable): Result<CatComponent> =
        Result.Failure<CatComponent>(Reason.THROWABLE, throwable.localizedMessage)
}
