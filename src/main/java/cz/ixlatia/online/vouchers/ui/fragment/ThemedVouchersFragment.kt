/*
 * Picks a voucher theme by type: "premium" gets the premium style, and every other value gets the
 * default style, wrapped around the host activity.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.ContextThemeWrapper
import com.sezamo.app.R
import cz.ixlatia.framework.base.ToolbarNavFragment

abstract class ThemedVouchersFragment : ToolbarNavFragment() {

    fun createThemedContext(voucherType: String): ContextThemeWrapper {
        val theme = when(voucherType) {
            "premium" -> R.style.OnlineVouchers_DS_Theme_NoActionBar_Premium
            else -> R.style.OnlineVouchers_DS_Theme_NoActionBar
        }
        return ContextThemeWrapper(activity, theme)
    }
}
