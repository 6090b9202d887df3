/*
 * Models the entries of a navigation list as a closed hierarchy. A Toggle carries an expanded
 * flag, and labeled items carry a deeplink and an icon. The icon is either a URI image with an
 * optional tint and a type, or a drawable resource.
 */
package app.navigation

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sezamo.app.R
import cz.ixlatia.domain.model.topnavigation.TopNavigationItemImageType

sealed class NavigationItem(
    open val id: Long,
) {

    data class Toggle(
        override val id: Long,
        val expanded: Boolean,
    ) : NavigationItem(id) {
        override fun toString(): String {
            return "Toggle(id=$id, expanded=$expanded)"
        }
    }

    sealed class LabeledItem(
        id: Long,
        open val deeplink: String,
    ) : NavigationItem(id) {

        data class ApiItem(
            override val id: Long,
            val name: String?,
            val icon: NavigationIcon,
            override val deeplink: String,
        ) : LabeledItem(id, deeplink)

        /**
         * Id and name default to ShowMoreItem and the show_more string, so only the icon and
         * deeplink have to be given.
         */
        data class CustomItem(
            override val id: Long = ShowMoreItem,
            @StringRes
            val name: Int = R.string.show_more,
            val icon: NavigationIcon,
            override val deeplink: String,
        ) : LabeledItem(id, deeplink)
    }

    sealed class NavigationIcon {

        data class UriImage(
            val iconUrl: Uri?,
            @ColorInt
            val iconTintColor: Int?,
            val iconType: TopNavigationItemImageType,
        ) : NavigationIcon()

        data class ResourceImage(
            @DrawableRes
            val imgRes: Int = R.drawable.ic_ds_more,
        ) : NavigationIcon()
    }

    companion object {
        /**
         * The default id of CustomItem.
         */
        const val ShowMoreItem = -889L
    }
}
