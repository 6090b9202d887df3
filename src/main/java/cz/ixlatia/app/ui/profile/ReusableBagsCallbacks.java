package cz.ixlatia.app.ui.profile;

/**
 * Receives the two outcomes of a dialog: confirm or cancel.
 */
public interface ReusableBagsCallbacks {
    void onMoreClick();

    void onEditClick();
}
