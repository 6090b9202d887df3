/*
 * Callbacks for dismissing, going back, showing a message, and showing a voucher.
 */
package cz.ixlatia.online.vouchers.ui.binder;

public interface OnlineVouchersActions {
    void dismiss();

    void onBackPressed();

    void showMessage(String str);

    void showVoucher(long j);
}
