/*
 * Holds an optional title and subtitle with a background color resource id, defaulting to
 * R.color.background_light, as a PageSectionType.TITLE_SUBTITLE list item.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType
import com.sezamo.app.R

data class TitleSubtitleVo(val title: String?, val subtitle: String?, val background: Int = R.color.background_light,
                         val itemType: Identifiable = PageSectionType.TITLE_SUBTITLE) : ListIdentifiable {
    override fun getIdentity() = itemType
}
