/*
 * StringValidator whose validate returns true for any string.
 */
package cz.ixlatia.app.ui.validators;

public final class AcceptAllStringValidator implements StringValidator {
    @Override
    public final boolean validate(String str) {
        return true;
    }
}
