package dispatch

import android.view.View
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

/** The gift box's "activate membership" in the premium profile (kind 12): the membership's activation. */
class HomeSectionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.close()
}
