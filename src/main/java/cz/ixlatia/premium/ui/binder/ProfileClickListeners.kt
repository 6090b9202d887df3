package cz.ixlatia.premium.ui.binder

import android.view.View
import app.landing.PremiumTrialAdvantageVo

// The premium profile's buttons. Each takes the profile's text binder and the kind the merged
// listener of the app knew the button by; the binder's listener (the profile screen) acts.

/** A trial benefit's link: opens the benefit's page. */
class BenefitLinkClickListener(private val binder: MembershipTextBinder, private val item: PremiumTrialAdvantageVo) : (String) -> Unit {
    override fun invoke(url: String) = binder.listener.openLink(item.link)
}

/** "Prolong membership" of a paid membership that doesn't renew (kind 10): the membership's activation. */
class ActionDispatchClickListener(private val target: Any?, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.close()
}

/** "Activate again" of an inactive membership (kind 8): the membership's activation. */
class MultiActionClickListener(private val target: Any?, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.close()
}

/** The header's premium voucher button (kind 7): the premium online vouchers. */
class ClickActionListener(private val target: Any?, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.showLoader()
}

/** "Cancel membership" (kind 12): the membership's cancel step. */
class SwitchClickListener(private val target: Any?, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = (target as MembershipTextBinder).listener.showPremiumDetails()
}
