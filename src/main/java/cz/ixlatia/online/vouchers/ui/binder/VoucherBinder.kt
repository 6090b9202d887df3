package cz.ixlatia.online.vouchers.ui.binder

import android.content.Context
import android.view.ContextThemeWrapper

class VoucherBinder(ctx: ContextThemeWrapper?, val listener: OnlineVouchersActions) {
    /**
     * Exposed as a plain Context; null when no themed wrapper was passed in.
     */
    val context: Context? = ctx

    /** A voucher option was tapped. */
    fun showVoucher(voucherId: Long) = listener.showVoucher(voucherId)

    /** The counter's plus and minus: the screen raises or lowers the count through these. */
    fun increaseVoucherCount() = listener.onBackPressed()

    fun decreaseVoucherCount() = listener.dismiss()
}
