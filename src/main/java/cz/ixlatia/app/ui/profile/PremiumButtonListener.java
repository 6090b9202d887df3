package cz.ixlatia.app.ui.profile;

/**
 * Called back when a withdraw is triggered; it carries no arguments.
 */
public interface PremiumButtonListener {
    void onPremiumClick();
}
