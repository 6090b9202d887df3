/*
 * Collects the profile screen's actions: log out, delete profile, forget cards, communication,
 * legal, voucher and language.
 */
package cz.ixlatia.app.ui.profile;

public interface ProfileActions {
    void onLogOut();

    void onDeleteProfile();

    void onForgetCard();

    void onForgetAdyenCards();

    void onCommunication();

    void onLegal();

    void onApplyVoucher();

    void onChangeLanguage();

}
