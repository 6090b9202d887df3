/*
 * Maps domain navigation data to UI models. toSections turns each structure section into a Section
 * whose items pass through toApiItem, which parses the icon URL and colour and rewrites the
 * deeplink.
 */
package app.navigation

import android.graphics.Color
import android.net.Uri
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.model.topnavigation.TopNavigationItem

fun toApiItem(item: TopNavigationItem): NavigationItem.LabeledItem.ApiItem {
    val iconUri = item.iconUrl?.let(Uri::parse)
    val iconTint =
        item.iconColor
            ?.let { Color.parseColor(it) }
    val icon = NavigationItem.NavigationIcon.UriImage(
        iconUrl = iconUri,
        iconTintColor = iconTint,
        iconType = item.iconType,
    )
    val deeplink = item.deeplink.orEmpty().let {
        if (it.contains("microsite")) it.replace("microsite", "microsite_from_categories") else it
    }
    return NavigationItem.LabeledItem.ApiItem(
        id = item.id,
        name = item.name,
        icon = icon,
        deeplink = deeplink,
    )
}

fun toSections(structure: TopNavigationStructure): List<NavigationListItem> =
    structure
        .sections
        .mapIndexed { index, section ->
            NavigationListItem.Section(
                index.toLong(),
                section.items.map { item -> toApiItem(item) },
                section.expandable,
                section.defaultExpanded,
            )
        }
