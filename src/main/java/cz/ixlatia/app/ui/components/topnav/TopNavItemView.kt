/*
 * Shows one top navigation entry as a rounded card with an icon and a name, inflated from a layout
 * in the constructor. The constructor throws if the icon, name or container child is missing, then
 * may take a starting icon and name from XML attributes. setNavItem later replaces both from a
 * NavItem. Card clicks go to whichever listener is set when the click happens.
 */
package cz.ixlatia.app.ui.components.topnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.StyleableIds
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import androidx.viewbinding.ViewBindings
import app.navigation2.NavItem
import app.ui.binding4.TopNavItemBinding

class TopNavItemView(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs) {
    /**
     * Assigned in init, which throws rather than leave it null.
     */
    @JvmField
    var binding: TopNavItemBinding? = null

    /**
     * Throws if binding was set back to null from outside.
     */
    private val requireBinding: TopNavItemBinding
        get() = binding!!

    @JvmField
    var navItem: NavItem? = null

    @JvmField
    var onNavClickListener: OnNavClickListener? = null

    init {
        val view = View.inflate(getContext(), R.layout.widget_list_item_top_navigation, this)

        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.icon
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
        if (iconView != null) {
            missingId = R.id.name
            val nameView = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
            if (nameView != null) {
                missingId = R.id.navItemContainer
                if (ViewBindings.findChildViewById<View>(view, R.id.navItemContainer) as ConstraintLayout? != null) {
                    binding = TopNavItemBinding(view, iconView, nameView)
                }
            }
        }
        // Example: if the icon and name are found but navItemContainer is not, missingId holds
        // navItemContainer's id, and that resource name is reported.
        if (binding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        setOnClickListener {
            onNavClickListener?.onNavClick()
        }

        radius = getContext().resources.getDimensionPixelSize(R.dimen.tniv_corner_radius).toFloat()

        if (attrs != null) {
            val a = getContext()
                .obtainStyledAttributes(
                    attrs, StyleableIds.TopNavItemView, 0,
                    R.style.App_DS_Components_CardView,
                )
            // Positions 0 and 2 index into StyleableIds.TopNavItemView; -1 comes back when no icon
            // is given.
            val iconId = a.getResourceId(0, -1)
            val name = a.getString(2)
            a.recycle()

            // Skips the absent case, leaving the icon view untouched.
            if (iconId > 0) {
                requireBinding.icon.setImageResource(iconId)
            }
            // Assigned even when null, which empties the text.
            requireBinding.name.text = name
        }
    }

    /**
     * Adds vertical padding above, below and to the right of the icon, but none on the left; the
     * margins stay as they are if the icon's params are not ConstraintLayout params.
     */
    fun updateIconPadding() {
        val padding = resources.getDimensionPixelOffset(R.dimen.ds_view_padding_vertical)
        val iconLayoutParams = requireBinding.icon.layoutParams as? ConstraintLayout.LayoutParams
        iconLayoutParams?.setMargins(0, padding, padding, padding)
        requireBinding.icon.requestLayout()
    }

    private fun setIcon(navItemImage: TopNavImage?) {
        // Cleared first, so a reused view shows no old image when the new image is null or has no
        // URI.
        requireBinding.icon.setImageDrawable(null)
        if (navItemImage is TopNavImage.ResourceImage) {
            requireBinding.icon.setImageResource(navItemImage.imgRes)
            updateIconPadding()
        } else if (navItemImage is TopNavImage.UriImage && navItemImage.iconUrl != null) {
            requireBinding.icon.loadImageWithDefaults(
                url = navItemImage.iconUrl.toString(),
                placeholder = R.drawable.empty_placeholder,
                error = R.drawable.empty_placeholder,
                size = ImageSize.LIST,
                context = context,
                tintColor = navItemImage.iconTintColor
            )
            // Rich images are left without padding, while plain icons get the same padding as
            // resource images.
            if (navItemImage.iconType == ICON_TYPE_ICON) {
                updateIconPadding()
            }
        }
    }

    private fun setName(name: String?) {
        requireBinding.name.text = name
    }

    fun setNavItem(navItem: NavItem?) {
        this.navItem = navItem
        setName(this.navItem?.name)
        setIcon(this.navItem?.image)
    }

    fun setOnNavClickListener(listener: OnNavClickListener?) {
        this.onNavClickListener = listener
    }

    interface OnNavClickListener {
        fun onNavClick()
    }

    companion object {
        const val NO_POSITION: Int = 0
        /**
         * These values are what the mapper stores in TopNavImage.UriImage.iconType.
         */
        const val ICON_TYPE_ICON: Int = 1
        const val ICON_TYPE_RICH: Int = 2
    }
}
