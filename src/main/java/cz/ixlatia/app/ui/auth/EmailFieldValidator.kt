/*
 * Reports valid when isValid is true or the field's text is empty; null text counts as not empty.
 */
package cz.ixlatia.app.ui.auth

import com.google.android.material.textfield.TextInputEditText

internal class EmailFieldValidator(
    private val mailEdit: TextInputEditText,
) : (Boolean) -> Boolean {
    override fun invoke(isValid: Boolean): Boolean =
        isValid || mailEdit.text?.isEmpty() == true
}
