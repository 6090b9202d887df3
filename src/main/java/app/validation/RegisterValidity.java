/*
 * Describes which of three registration fields passed validation and how to derive an updated
 * copy. Overall validity holds only when all three flags are true.
 */
package app.validation;

public interface RegisterValidity {
    /**
     * Requires all three checks, so a single failing field makes the whole form invalid.
     */
    default boolean isValid() {
        return isNameValid() && isPasswordValid() && isUserNameValid();
    }

    boolean isNameValid();

    boolean isPasswordValid();

    boolean isUserNameValid();

    /**
     * Implementations return a fresh immutable value instead of changing the current one.
     */
    RegisterValidityImpl copy(boolean nameValid, boolean passwordValid, boolean userNameValid);

    // A set bit in mask keeps the current value instead of the given one.
    public static RegisterValidity withChanges(
            RegisterValidity registerValidity, boolean nameValid, boolean passwordValid, boolean userNameValid, int mask) {
        // Example: mask 5 sets bits 1 and 4, so the name and user-name flags are kept and only the
        // given passwordValid is applied.
        return registerValidity.copy(
                (mask & 1) != 0 ? registerValidity.isNameValid() : nameValid,
                (mask & 2) != 0 ? registerValidity.isPasswordValid() : passwordValid,
                (mask & 4) != 0 ? registerValidity.isUserNameValid() : userNameValid
        );
    }
}
