/*
 * One no-argument callback that an implementer receives when a reload is wanted.
 */
package cz.ixlatia.app.ui.profile;

public interface ReloadListener {
    void onReload();
}
