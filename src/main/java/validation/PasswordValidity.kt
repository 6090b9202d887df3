package validation

import app.validation.RegisterFormState
import cz.ixlatia.app.models.validation.PasswordStrength

/**
 * The form state of a password check: strength (above 0 once the password scores) and
 * percentage (the strength bar), the label and strength text shown under the field, the server's
 * error message and whether the password is accepted.
 */
class PasswordValidity(
    private val strength: Int = 0,
    private val percentage: Int = 0,
    private val errorMessage: String? = null,
    passwordError: String? = null,
    private val label: String? = null,
    private val accepted: Boolean = false,
) : RegisterFormState {

    private val strengthText = passwordError

    constructor(strength: PasswordStrength) : this(
        strength.strength, strength.percentage, strength.errorMsg, strength.strengthText, strength.passwordLabel, strength.valid
    )

    override fun getStrength() = strength

    override fun getPercentage() = percentage

    override fun getErrorMessage() = errorMessage

    override fun getStrengthText() = strengthText

    override fun getLabel() = label

    override fun getValid() = accepted
}
