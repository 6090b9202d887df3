package cz.ixlatia.app.ui.address

import android.view.View
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

/** "Change payment card" in the premium profile (kind 10): the card change through the drop-in. */
class AddressDispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.hideLoader()
}
