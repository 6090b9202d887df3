/*
 * Homepage callbacks for showing or hiding all, a section action with a query, and a tab click by
 * id.
 */
package cz.ixlatia.app.ui.homepage;

public interface HomepageActions {
    void onShowAll();

    void onHideAll();

    void onSectionAction(String query);

    void onItemClick(long tabId);
}
