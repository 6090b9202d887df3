package app.core;

public interface LoginPromptListener {

    void onPrepare();

    /**
     * Called just before LoginActivity starts for a "login" status.
     */
    void onLoginRequired();
}
