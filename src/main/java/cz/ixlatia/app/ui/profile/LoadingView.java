/*
 * Lets a caller show and then hide a loading indicator, one method each.
 */
package cz.ixlatia.app.ui.profile;

public interface LoadingView {

    void showLoading();

    void hideLoading();
}
