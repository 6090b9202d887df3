package items

import cz.ixlatia.domain.model.Child

/** One row of the baby club's landing page, in the order the page lists its components. */
sealed class ComponentItem {
    /** The club's header; a member sees the club's title, anyone else the invitation to join. */
    data class HeaderItem(val isRegistered: Boolean) : ComponentItem()

    data class BenefitsHeaderItem(val title: String, val subtitle: String) : ComponentItem()

    data class BabyBenefitItem(val iconUrl: String, val title: String, val content: String) : ComponentItem()

    data class ChildrenItem(val children: List<Child>) : ComponentItem()

    /** A club deal: its text, the button that opens [navAction], and its products. */
    data class DealsItem(
        val title: String,
        val content: String,
        val buttonText: String,
        val navAction: String,
        val productIds: List<Long>,
    ) : ComponentItem()

    data class SavingsHeaderItem(val title: String, val subtitle: String) : ComponentItem()

    data class SavingItem(val value: String, val content: String) : ComponentItem()

    data class SavingsFooterItem(val text: String) : ComponentItem()

    /** Joining the club, or for a member leaving it. */
    data class ManagementItem(val isRegistered: Boolean) : ComponentItem()
}
