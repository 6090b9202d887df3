/*
 * An immutable value holding the three registration check results, with value equality, hashing
 * and a readable string form. Updates go through copy, which builds a new object.
 */
package app.validation;

public final class RegisterValidityImpl implements RegisterValidity {

    public final boolean nameValid;
    public final boolean passwordValid;
    public final boolean userNameValid;

    /**
     * A new form starts with every check false, so isValid is false until all three are set.
     */
    public RegisterValidityImpl(){
        this(false, false, false);
    }

    public RegisterValidityImpl( boolean nameValid, boolean passwordValid, boolean userNameValid) {
        this.nameValid = nameValid;
        this.passwordValid = passwordValid;
        this.userNameValid = userNameValid;
    }

    @Override
    public final boolean isValid() {
        // Applies the same all-three rule as the interface default, reading the fields directly.
        return this.nameValid && this.passwordValid && this.userNameValid;
    }

    @Override
    public final boolean isNameValid() {
        return this.nameValid;
    }

    @Override
    public final boolean isPasswordValid() {
        return this.passwordValid;
    }

    @Override
    public final boolean isUserNameValid() {
        return this.userNameValid;
    }


    @Override
    public final RegisterValidityImpl copy( boolean nameValid, boolean passwordValid, boolean userNameValid) {
        // Fields are final, so each change yields a new instance and earlier references keep their
        // old flags.
        return new RegisterValidityImpl(nameValid, passwordValid, userNameValid);
    }


    @Override
    public final boolean equals(Object other) {
        // Equality holds only against another RegisterValidityImpl with all three flags equal;
        // other implementations of the interface never compare equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof RegisterValidityImpl)) {
            return false;
        } else {
            RegisterValidityImpl validity = (RegisterValidityImpl)other;
            if (this.nameValid != validity.nameValid) {
                return false;
            } else if (this.passwordValid != validity.passwordValid) {
                return false;
            } else {
                return this.userNameValid == validity.userNameValid;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in (name*31 + password)*31 + userName; with all three true
        // that is (31+1)*31+1 = 993, and with all false it is 0.
        byte nameBit = this.nameValid ? (byte)1 : (byte)0;
        int result = nameBit * 31;
        byte bit = this.passwordValid ? (byte)1 : (byte)0;
        result = (result + bit) * 31;
        bit = this.userNameValid ? (byte)1 : (byte)0;
        return result + bit;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces text such as RegisterValidityVoImpl(nameValid=true, passwordValid=false,
        // userNameValid=true).
        builder.append("RegisterValidityVoImpl(");
        builder.append("nameValid=");
        builder.append(this.nameValid);
        builder.append(", ");
        builder.append("passwordValid=");
        builder.append(this.passwordValid);
        builder.append(", ");
        builder.append("userNameValid=");
        builder.append(this.userNameValid);
        builder.append(")");
        return builder.toString();
    }
}
