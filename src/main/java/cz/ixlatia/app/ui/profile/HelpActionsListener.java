package cz.ixlatia.app.ui.profile;

/**
 * Shows a text to the user at three levels: message, error or warning.
 */
public interface HelpActionsListener {
    void showMessage(String message);

    void onWhatsAppClick(String message);

    void showWarning(String message);
}
