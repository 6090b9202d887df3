package app.validation;

/**
 * Per-field errors exposed both as resource ids and as strings.
 */
public interface RegisterFormState {
    int getNameErrorRes();

    int getPasswordErrorRes();

    String getNameError();

    String getPasswordError();

    String getUserNameError();

    boolean getValid();
}
