package cz.ixlatia.app.ui.profile;

/**
 * The credits row's two buttons: buy credits and the credit history.
 */
public interface BuyCreditsClickListener {
    void onBuyCreditsClick();
    void onShowCreditHistoryClick();
}
