package cz.ixlatia.online.vouchers.ui.binder

import android.content.Context
import android.view.ContextThemeWrapper

internal class VoucherBinder(ctx: ContextThemeWrapper?, val listener: OnlineVouchersActions) {
    /**
     * Exposed as a plain Context; null when no themed wrapper was passed in.
     */
    val context: Context? = ctx
}
