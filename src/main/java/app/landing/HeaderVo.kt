/*
 * Page header list item with title, subtitle, background, an optional icon and a voucher flag; its
 * identity defaults to the header section type.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class HeaderVo(val title: String, val subtitle: String, val backgroundUrl: String, val iconUrl: String?, val purchaseVoucherEnabled: Boolean, val itemType: Identifiable = PageSectionType.HEADER) : ListIdentifiable { override fun getIdentity() = itemType }
