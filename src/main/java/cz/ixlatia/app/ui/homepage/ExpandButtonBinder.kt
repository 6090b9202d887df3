/*
 * Styles the action button of an empty-state binding as a two-state toggle, swapping its label,
 * colours, icon and icon tint by whether the section is expanded.
 */
package cz.ixlatia.app.ui.homepage

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import app.ui.binding2.EmptyStateBinding

fun EmptyStateBinding.bindExpandButton(expanded: Boolean) {
    // The cast throws ClassCastException if the action button is not a MaterialButton, and only
    // that type has the icon and iconTint setters used here.
    with(this.actionButton as MaterialButton) {
        // Expanded uses a primary background with white text and icon, and collapsed swaps the two
        // colours.
        if (expanded) {
            text = resources.getString(R.string.homepage_preferences_expand_button_update)
            setBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor))
            setTextColor(ContextCompat.getColor(context, R.color.white))
            icon = ContextCompat.getDrawable(context, R.drawable.ic_menu_check)
            iconTint = ContextCompat.getColorStateList(context, R.color.white)
        } else {
            text = resources.getString(R.string.homepage_preferences_expand_button_show)
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
            icon = ContextCompat.getDrawable(context, R.drawable.ic_menu_expand_down)
            iconTint = ContextCompat.getColorStateList(context, R.color.primaryColor)
        }
    }
}
