/*
 * validate reports whether a String passes. Its parameter is String whatever INPUT is bound to.
 */
package cz.ixlatia.app.ui.validators;

public interface Validator<INPUT> {
    boolean validate(String str);
}
