/*
 * Callback that receives a changed homepage query string.
 */
package cz.ixlatia.app.ui.homepage;

public interface HomepageQueryListener {
    void onQueryChanged(String query);
}
