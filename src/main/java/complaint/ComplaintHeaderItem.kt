package complaint

import androidx.annotation.StringRes
import com.sezamo.app.R

/** The title row above each section of the pick list; its subtitle is shown when set. */
enum class ComplaintHeaderItem(@StringRes val title: Int, @StringRes val subtitle: Int?) : ComplaintListItem {
    REGULAR_HEADER(R.string.complaint_header_regular, R.string.complaint_header_regular_subtitle),
    NOT_ALLOWED_HEADER(R.string.complaint_header_not_allowed, null);

    /** Below zero, so it never equals an item's inventory id. */
    override val id: Long
        get() = -1L - ordinal
}
