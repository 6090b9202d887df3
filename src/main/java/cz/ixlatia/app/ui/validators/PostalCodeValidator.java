package cz.ixlatia.app.ui.validators;

import kotlin.text.Regex;

/**
 * Requires exactly five digits once whitespace is gone; a null value throws.
 */
public final class PostalCodeValidator implements FieldValidator {
    public PostalCodeValidator() {
    }

    @Override // cz.ixlatia.app.ui.validators.FieldValidator, cz.ixlatia.app.ui.validators.Validator
    public final boolean validate(String str) {
        // Whitespace is stripped before matching, so "123 45" is accepted.
        return new Regex("^\\d{5}$").matches(str.replaceAll("\\s+", ""));
    }
}
