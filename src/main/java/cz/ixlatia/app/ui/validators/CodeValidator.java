/*
 * Validator<String> subtype with no extra methods, implemented by IbanValidator and
 * AcceptAllCodeValidator.
 */
package cz.ixlatia.app.ui.validators;

public interface CodeValidator extends Validator<String> {
}
