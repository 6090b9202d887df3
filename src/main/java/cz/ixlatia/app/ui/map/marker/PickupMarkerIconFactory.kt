package cz.ixlatia.app.ui.map.marker

import android.content.Context
import android.graphics.Bitmap
import com.sezamo.app.R
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.map.model.PickupPlace

class PickupMarkerIconFactory(val context: Context) {

    // Pick the right marker variant based on whether the item is currently selected.
    // IXLATIA point provider gets a distinct icon from the generic/other points.
    fun createIcon(item: PickupPlace, selected: Boolean): Bitmap {
        // Six icons: selected or not, times IXLATIA private, IXLATIA non-private, or any other
        // provider. isPrivate only matters for IXLATIA.
        val iconRes = if (selected) {
            item.pointProvider.let {
                when (it == Destination.PointProvider.IXLATIA) {
                    true -> {
                        when (item.isPrivate) {
                            true -> R.drawable.ic_map_ixlatia_private_selected
                            false -> R.drawable.ic_map_ixlatia_selected
                        }
                    }
                    false -> R.drawable.ic_map_other_selected
                }
            }
        } else {
            item.pointProvider.let {
                when (it == Destination.PointProvider.IXLATIA) {
                    true -> {
                        when (item.isPrivate) {
                            true -> R.drawable.ic_map_ixlatia_private
                            false -> R.drawable.ic_map_ixlatia
                        }
                    }
                    false -> R.drawable.ic_map_other
                }
            }
        }

        // Render the drawable into a Bitmap
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)
        // The !! throws NullPointerException if iconRes cannot be loaded as a drawable.
        val markerIcon = androidx.core.content.ContextCompat.getDrawable(context, iconRes)!!
        iconFactory.setBackground(markerIcon)

        // A fresh IconGenerator is built on every call, so nothing is cached between calls.
        return iconFactory.makeIcon()
    }
}
