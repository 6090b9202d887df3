/*
 * Callbacks for opening, closing, retrying and refreshing a homepage section.
 */
package cz.ixlatia.app.ui.homepage;

public interface HomepageSectionCallbacks {
    void onSectionOpen();

    void onSectionClose();

    void onSectionRetry();

    void onSectionRefresh();
}
