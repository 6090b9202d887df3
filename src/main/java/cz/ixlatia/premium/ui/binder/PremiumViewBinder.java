/*
 * View-side contract built on ProductListener: it shows and hides the loader, shows the empty
 * state or the premium details, refreshes, closes, and opens a link string.
 */
package cz.ixlatia.premium.ui.binder;

import cz.ixlatia.ds.components.product.ProductListener;

public interface PremiumViewBinder extends ProductListener {
    void close();

    void hideLoader();

    void refresh();

    void showEmptyState();

    void openLink(String link);

    void showLoader();

    void showPremiumDetails();
}
