/*
 * Validator<String> subtype with no extra methods. AcceptAllStringValidator implements it.
 */
package cz.ixlatia.app.ui.validators;

public interface StringValidator extends Validator<String> {
}
