/*
 * Holds a banner's texts, background image URL and started flag as a list item, identified as
 * PageSectionType.BANNER unless another type is passed.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class BannerVo(val title: String?, val subtitle: String?, val backgroundUrl: String, val started: Boolean,
                    val beforeText: String, val afterText: String,
                    val itemType: Identifiable = PageSectionType.BANNER) : ListIdentifiable {
    override fun getIdentity() = itemType
}
