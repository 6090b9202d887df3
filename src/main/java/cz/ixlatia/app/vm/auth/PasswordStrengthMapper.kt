/*
 * Converts a Resource of PasswordStrength into one of PasswordValidity, keeping whether it is
 * Success, Processing or Error and, for Error, its source, message and type.
 */
package cz.ixlatia.app.vm.auth

import validation.PasswordValidity
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.domain.common.Resource

internal object PasswordStrengthMapper : (Resource<*>) -> Resource<PasswordValidity> {

    override fun invoke(res: Resource<*>): Resource<PasswordValidity> {
        // No data gives a null validity; data of any other type fails the cast.
        val validity = res.data?.let { PasswordValidity(it as PasswordStrength) }
        return when (res) {
            is Resource.Success -> Resource.Success(validity)
            is Resource.Processing -> Resource.Processing(validity)
            is Resource.Error -> with(res) { Resource.Error(source, message, validity, type) }
        }
    }
}
