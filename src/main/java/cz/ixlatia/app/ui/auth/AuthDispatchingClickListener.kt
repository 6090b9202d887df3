package cz.ixlatia.app.ui.auth

import android.view.View
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

/** "Turn on automatic renewal" of a free membership in the premium profile (kind 2): the paid activation. */
class AuthDispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.showEmptyState()
}
