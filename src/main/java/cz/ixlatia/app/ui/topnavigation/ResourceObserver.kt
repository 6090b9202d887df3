/*
 * Renders each Resource emission into the fragment's list and no-connection overlay. An error
 * empties the list, shows the overlay when the adapter reports zero items, and toasts a message.
 * Processing shows only the ShowMoreMarker placeholder, and success submits the loaded items and
 * hides the overlay.
 */
package cz.ixlatia.app.ui.topnavigation

import android.widget.Toast
import androidx.core.view.isVisible
import cz.ixlatia.common.hideView
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.navigation.NavigationListItem

internal class ResourceObserver(
    private val fragment: TopNavigationFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (it) {
            is Resource.Error -> {
                fragment.adapter.submitList(emptyList())
                fragment.binding!!.noConnectionOverlay.root.isVisible =
                    fragment.adapter.itemCount == 0
                Toast.makeText(fragment.requireContext(), it.errorMessageFor(fragment), Toast.LENGTH_SHORT).show()
            }

            is Resource.Processing<*> -> {
                fragment.adapter.submitList(listOf(NavigationListItem.ShowMoreMarker))
            }

            is Resource.Success<*> -> {
                // The element type is unchecked at runtime because of erasure, so wrong data fails
                // only when items are read.
                fragment.adapter.submitList(it.data as List<NavigationListItem>)
                fragment.binding!!.noConnectionOverlay.root.hideView()
            }
        }
    }
}
