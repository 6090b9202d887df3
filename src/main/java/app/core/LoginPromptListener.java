/*
 * Login callbacks: onLoginRequired fires just before the checker opens LoginActivity.
 */
package app.core;

public interface LoginPromptListener {

    void onLoginFinished();

    void onLoginRequired();
}
