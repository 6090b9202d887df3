package cz.ixlatia.app.ui.profile;

/**
 * Called when the baby club row is tapped; it takes no arguments and returns nothing.
 */
public interface BabyClubButtonListener {
    void onBabyClubClick();
}
