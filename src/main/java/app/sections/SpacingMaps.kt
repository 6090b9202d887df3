package app.sections

import android.content.Context
import app.list.ItemOffsetDecoration

/** The section spacing in the form the membership screen asks for it. */
object SpacingMapFactory {
    fun createSpacingMap(types: Array<MembershipSectionType>, context: Context): ItemOffsetDecoration<MembershipSectionType> =
        types.createSpacingMap(context)

    /** The premium profile's section spacing. */
    fun createSpacingMapByType(types: Array<ProfileSectionType>, context: Context): ItemOffsetDecoration<ProfileSectionType> =
        types.createSpacingMapByType(context)
}
