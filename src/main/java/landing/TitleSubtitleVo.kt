/*
 * Every outcome reports the same TITLE_SUBTITLE identity, so all headlines share one section type.
 */
package landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.CardSectionType
import cz.ixlatia.domain.model.premium.PremiumMembershipType

/**
 * The headline of a membership result, one per outcome.
 */
sealed class TitleSubtitleVo : ListIdentifiable {
    override fun getIdentity(): Identifiable = CardSectionType.TITLE_SUBTITLE

    /**
     * The only outcome that carries data: its headline depends on the membership type.
     */
    data class Activated(val membershipType: PremiumMembershipType) : TitleSubtitleVo()
    object PaidActivated : TitleSubtitleVo()
    object AutoProlonged : TitleSubtitleVo()
    object AutoCanceled : TitleSubtitleVo()
    object CardChanged : TitleSubtitleVo()
    object SwitchedToYearly : TitleSubtitleVo()
}
