/*
 * CodeValidator that strips all whitespace, then requires two capital letters followed by 8 to 15
 * capitals or digits.
 */
package cz.ixlatia.app.ui.validators;

import kotlin.text.Regex;

public final class IbanValidator implements CodeValidator {
    @Override // cz.ixlatia.app.ui.validators.CodeValidator, cz.ixlatia.app.ui.validators.Validator
    public final boolean validate(String str) {
        // Example: "CZ65 0800 0000" passes, with ten characters after the two-letter prefix.
        // Lowercase letters fail.
        return new Regex("^[A-Z]{2}[0-9A-Z]{8,15}$").matches(str.replaceAll("\\s+", ""));
    }
}
