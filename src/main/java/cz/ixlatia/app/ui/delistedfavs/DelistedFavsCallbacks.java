/*
 * Callbacks for going back, refreshing, and replacing or removing a favourite by id.
 */
package cz.ixlatia.app.ui.delistedfavs;

public interface DelistedFavsCallbacks {
    void onBack();

    void onReplace(long favoriteId);

    void onRemove(long favoriteId);

    void onRefresh();
}
