package app.validation;

/**
 * A password check's result: its strength and percentage, its texts and whether it passed.
 */
public interface RegisterFormState {
    int getStrength();

    int getPercentage();

    String getErrorMessage();

    String getStrengthText();

    String getLabel();

    boolean getValid();
}
