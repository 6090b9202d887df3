package cz.ixlatia.app.ui.profile;

/**
 * Receives the two outcomes of a dialog: confirm or cancel.
 */
public interface DialogCallbacks {
    void onConfirm();

    void onCancel();
}
