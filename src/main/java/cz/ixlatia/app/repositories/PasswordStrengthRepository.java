/*
 * Contract that checks a password's strength and returns a raw-typed Flowable.
 */
package cz.ixlatia.app.repositories;

public interface PasswordStrengthRepository {
    io.reactivex.Flowable checkPasswordStrength(String password);
}
