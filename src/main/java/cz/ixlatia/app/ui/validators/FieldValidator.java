/*
 * Validator<String> subtype with no extra methods, implemented by MinLengthValidator and
 * AcceptAllFieldValidator.
 */
package cz.ixlatia.app.ui.validators;

public interface FieldValidator extends Validator<String> {
}
