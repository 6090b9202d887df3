/*
 * FieldValidator that accepts every input. validate returns true and never reads the string.
 */
package cz.ixlatia.app.ui.validators;

public final class AcceptAllFieldValidator implements FieldValidator {
    @Override // cz.ixlatia.app.ui.validators.FieldValidator, cz.ixlatia.app.ui.validators.Validator
    public final boolean validate(String str) {
        return true;
    }
}
