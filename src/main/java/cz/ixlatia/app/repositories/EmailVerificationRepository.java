/*
 * Contract for verifying an email with a code, returning a raw-typed Flowable.
 */
package cz.ixlatia.app.repositories;

public interface EmailVerificationRepository {
    io.reactivex.Flowable verifyEmail(String code);
}
