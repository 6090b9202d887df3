/*
 * CodeValidator that accepts every input. validate returns true without reading the string.
 */
package cz.ixlatia.app.ui.validators;

public final class AcceptAllCodeValidator implements CodeValidator {
    public AcceptAllCodeValidator() {
    }

    @Override // cz.ixlatia.app.ui.validators.CodeValidator, cz.ixlatia.app.ui.validators.Validator
    public final boolean validate(String str) {
        return true;
    }
}
