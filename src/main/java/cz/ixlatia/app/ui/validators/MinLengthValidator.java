/*
 * FieldValidator that passes strings of at least four characters, so "abc" fails and "abcd"
 * passes.
 */
package cz.ixlatia.app.ui.validators;

public final class MinLengthValidator implements FieldValidator {
    @Override // cz.ixlatia.app.ui.validators.FieldValidator, cz.ixlatia.app.ui.validators.Validator
    public final boolean validate(String str) {
        return str.length() > 3;
    }
}
