/*
 * Turns any throwable into a PasswordStrength Error resource with source THROWABLE, its localized
 * message and no data.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

val ThrowableToErrorResourceMapper: (Throwable) -> Resource<PasswordStrength?> = {
    Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)
}
