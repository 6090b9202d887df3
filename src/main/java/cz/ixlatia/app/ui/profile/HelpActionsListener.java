package cz.ixlatia.app.ui.profile;

/**
 * The help row's actions: show a message, open WhatsApp with a text, or show a warning.
 */
public interface HelpActionsListener {
    void showMessage(String message);

    void onWhatsAppClick(String message);

    void showWarning(String message);
}
