/*
 * A link callback that ignores the link it is given and opens the item's own link through the
 * binder listener.
 */
package cz.ixlatia.premium.ui.binder

import app.landing.PremiumTrialAdvantageVo

class TextSelectAction(private val binder: MembershipTextBinder, private val item: PremiumTrialAdvantageVo): (String) -> Unit {

    override fun invoke(link: String) {
        binder.listener.openLink(item.link)
    }
}
