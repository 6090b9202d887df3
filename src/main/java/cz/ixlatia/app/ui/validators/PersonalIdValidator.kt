/*
 * Accepts non-blank input that the pattern matches: eight digits, dash, digit, dash, two digits,
 * or ten plain digits.
 */
package cz.ixlatia.app.ui.validators

class PersonalIdValidator : StringValidator {

    companion object {
        private val PATTERN = "^\\d{8}-\\d-\\d{2}|\\d{10}$".toPattern()
    }

    override fun validate(input: String): Boolean {
        return !input.isBlank() && PATTERN.matcher(input).matches()
    }
}
