/*
 * Dialog button listener that dismisses the dialog on any button press, whatever which is.
 */
package cz.ixlatia.app.ui.voucher;

import android.content.DialogInterface;

public final class VoucherDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
