/*
 * Passes a true input through unchanged. For false, it returns true only when the username input
 * text is null or empty, so the result is the value or an empty username field.
 */
package cz.ixlatia.app.ui.auth

import app.ui.binding4.AuthFormBinding

internal class EmailFieldFilledPredicate(binding: AuthFormBinding) : (Boolean) -> Boolean {
    private val binding = binding
    override fun invoke(value: Boolean): Boolean {

        // Example: false with an empty field gives true, and false with any typed text gives
        // false.
        return if (!value) {
            val text = binding.usernameInput.text
            if (text == null || text.isEmpty()) {
                true
            } else {
                false
            }
        } else {
            value
        }
    }
}
