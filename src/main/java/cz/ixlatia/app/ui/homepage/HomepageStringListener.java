/*
 * Callback that receives a single action string.
 */
package cz.ixlatia.app.ui.homepage;

public interface HomepageStringListener {
    void onStringAction(String action);
}
