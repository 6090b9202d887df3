/*
 * Turns any throwable into an EmailVerification Error resource with source THROWABLE, its
 * localized message and no data.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.models.verification.EmailVerification
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

val ThrowableToErrorResourceMapperC: (Throwable) -> Resource<EmailVerification?> =
    {
        Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)
    }
