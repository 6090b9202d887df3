/*
 * One list item holding a list of voucher options; identity defaults to the voucher options block
 * type.
 */
package feed.items

import app.content.ContentBlockType
import app.list.Identifiable
import app.list.ListIdentifiable

data class VoucherOptions(
    val options: List<VoucherOption>,
    val itemType: Identifiable = ContentBlockType.VOUCHER_OPTIONS
) : ListIdentifiable {
    override fun getIdentity() = itemType
}
