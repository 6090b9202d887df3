/*
 * Converts navigation model items into NavItem values for the top navigation view. Each icon
 * variant maps to the matching TopNavImage, and the domain image type maps to the view's integer
 * constants.
 */
package cz.ixlatia.app.ui.components.topnav

import android.content.Context
import cz.ixlatia.domain.model.topnavigation.TopNavigationItemImageType
import app.navigation.NavigationItem
import app.navigation2.NavItem

fun toNavItem(item: NavigationItem.LabeledItem, context: Context): NavItem {
    // API items use their own text, or an empty name when it is null; custom items hold a string
    // resource that is resolved through the context.
    return when (item) {
        is NavigationItem.LabeledItem.ApiItem -> NavItem(
            id = item.id,
            name = item.name ?: "",
            image = item.icon.toImage(),
        )

        is NavigationItem.LabeledItem.CustomItem -> NavItem(
            id = item.id,
            name = context.getString(item.name),
            image = item.icon.toImage(),
        )
    }
}

fun NavigationItem.NavigationIcon.toImage(): TopNavImage {
    return when (this) {
        is NavigationItem.NavigationIcon.ResourceImage -> TopNavImage.ResourceImage(
            imgRes = imgRes,
        )
        is NavigationItem.NavigationIcon.UriImage -> TopNavImage.UriImage(
            iconUrl = iconUrl,
            iconTintColor = iconTintColor,
            iconType = when (iconType) {
                // A when expression without else must cover every value, so a new image type needs
                // a branch here.
                TopNavigationItemImageType.ICON -> TopNavItemView.ICON_TYPE_ICON
                TopNavigationItemImageType.RICH -> TopNavItemView.ICON_TYPE_RICH
            },
        )
    }
}
