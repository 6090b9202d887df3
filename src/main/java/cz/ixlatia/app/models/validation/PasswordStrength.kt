/*
 * Password strength result with score, percentage, labels and an optional error; defaults give
 * zero strength and not valid.
 */
package cz.ixlatia.app.models.validation

data class PasswordStrength(
    val strength: Int = 0,
    val percentage: Int = 0,
    val strengthText: String = "",
    val passwordLabel: String = "",
    val errorMsg: String? = null,
    val valid: Boolean = false
)
