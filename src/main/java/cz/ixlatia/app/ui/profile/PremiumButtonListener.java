package cz.ixlatia.app.ui.profile;

/**
 * Called when the premium row is tapped; it carries no arguments.
 */
public interface PremiumButtonListener {
    void onPremiumClick();
}
