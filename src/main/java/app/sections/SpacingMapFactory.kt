/*
 * Builds ItemOffsetDecoration instances from an array of section types. Each type maps to its
 * offsets in a LinkedHashMap that keeps the array's order.
 */
package app.sections

import android.content.Context
import app.list.ItemOffsetDecoration
import app.list.ItemOffsetDecoration.ViewOffsets
import com.sezamo.app.R

fun Array<MembershipSectionType>.createSpacingMap(context: Context): ItemOffsetDecoration<MembershipSectionType> {
    val data = this.associateWithTo(linkedMapOf<MembershipSectionType, ViewOffsets>()) {
        // The dimension is resolved again for every entry, and repeated types in the array keep
        // one map entry.
        val spacingDp = context.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_normal)
        when (it) {
            // Headings get only a bottom gap, while every other section is inset on the left,
            // right and bottom.
            MembershipSectionType.BENEFITS_HEADING -> ViewOffsets(bottom = spacingDp)
            else -> ViewOffsets(left = spacingDp, right = spacingDp, bottom = spacingDp)
        }
    }
    return ItemOffsetDecoration(data)
}

fun Array<ProfileSectionType>.createSpacingMapByType(context: Context): ItemOffsetDecoration<ProfileSectionType> {
    val data = this.associateWithTo(linkedMapOf<ProfileSectionType, ViewOffsets>()) {
        val spacingDp = context.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_normal)
        when (it) {
            ProfileSectionType.SUBSCRIPTION_HEADER -> ViewOffsets(bottom = spacingDp)
            // The profile header is pushed down by the ds_view_spacing_48dp dimension and has no
            // bottom offset.
            ProfileSectionType.PROFILE_HEADER -> ViewOffsets(
                left = spacingDp,
                top = context.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_48dp),
                right = spacingDp
            )
            else -> ViewOffsets(left = spacingDp, right = spacingDp, bottom = spacingDp)
        }
    }
    return ItemOffsetDecoration(data)
}
