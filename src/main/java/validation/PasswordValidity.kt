package validation

import app.validation.RegisterFormState
import cz.ixlatia.app.models.validation.PasswordStrength

/**
 * The form state of a password check: strength (nameErrorRes, above 0 once the password scores)
 * and percentage (passwordErrorRes, the strength bar), the label and strength text shown under
 * the field (userNameError, passwordError), the server's error (nameError) and whether the
 * password is accepted.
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

    override fun getNameErrorRes() = strength

    override fun getPasswordErrorRes() = percentage

    override fun getNameError() = errorMessage

    override fun getPasswordError() = strengthText

    override fun getUserNameError() = label

    override fun getValid() = accepted
}
