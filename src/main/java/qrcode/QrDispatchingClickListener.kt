package qrcode

import android.view.View
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

/** "Switch to yearly/monthly membership" in the premium profile (kind 14): the membership's change step. */
class QrDispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.refresh()
}
