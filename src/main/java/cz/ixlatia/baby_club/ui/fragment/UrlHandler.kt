/*
 * Forwards each URL to the holder's deepLinkListener by calling openLink.
 */
package cz.ixlatia.baby_club.ui.fragment

class UrlHandler(
    private val holder: BabyClubLandingAdapter.BabyBenefitViewHolder,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        holder.deepLinkListener.openLink(url)
    }
}
