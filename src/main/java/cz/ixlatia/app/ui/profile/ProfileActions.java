package cz.ixlatia.app.ui.profile;

/**
 * Profile screen actions, each a no-argument callback invoked by the UI.
 */
public interface ProfileActions {
    void onEdit();

    void onDelete();

    void onLogout();

    void onPay();

    void onView();

    void onBack();

    void onSave();

    void onHelp();

}
