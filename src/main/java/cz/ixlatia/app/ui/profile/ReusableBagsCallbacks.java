package cz.ixlatia.app.ui.profile;

/**
 * Receives the reusable bags row's two buttons: more or edit.
 */
public interface ReusableBagsCallbacks {
    void onMoreClick();

    void onEditClick();
}
