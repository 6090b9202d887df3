package cz.ixlatia.app.ui.profile;

/**
 * Reloads a list on request; it takes no arguments and returns nothing.
 */
public interface BabyClubButtonListener {
    void onBabyClubClick();
}
