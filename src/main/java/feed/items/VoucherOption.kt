/*
 * List item for one voucher option: its id, title, price and saving, an action label, and flags
 * for grouping, selection and enablement. The secondary constructor maps hasVoucherAction to
 * hasLabelInGroup and savings to saved.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable
import pricing.PriceUiModel

data class VoucherOption(
    val id: Long,
    val title: String,
    val price: PriceUiModel,
    val saved: PriceUiModel,
    val actionLabel: String,
    val hasLabelInGroup: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val itemType: Identifiable = ContentBlockType.VOUCHER_OPTION,
) : ListIdentifiable {
    /**
     * Returns itemType, which the secondary constructor always sets to the voucher option block
     * type.
     */
    override fun getIdentity() = itemType

    /** The form the vouchers' mapper builds an option in. */
    constructor(
        id: Long,
        title: String,
        price: PriceUiModel,
        savings: PriceUiModel,
        actionLabel: String,
        hasVoucherAction: Boolean,
        selected: Boolean,
        enabled: Boolean,
    ) : this(id, title, price, savings, actionLabel, hasVoucherAction, selected, enabled, ContentBlockType.VOUCHER_OPTION)
}
