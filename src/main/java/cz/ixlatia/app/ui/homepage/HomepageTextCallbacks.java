/*
 * Text callbacks: one passes an action with a target, the other an action alone.
 */
package cz.ixlatia.app.ui.homepage;

public interface HomepageTextCallbacks {
    void onTextPair(String action, String target);

    void onTextAction(String action);
}
