package cz.ixlatia.app.ui.profile;

/**
 * Shows a text to the user at three levels: message, error or warning.
 */
public interface MessageSink {
    void showMessage(String message);

    void showError(String message);

    void showWarning(String message);
}
