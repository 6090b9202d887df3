/*
 * Handles each clear-cart result. Success shows the cleared text in a short snackbar, an error
 * shows that error's message, and any other state shows nothing.
 */
package cz.ixlatia.app.ui.cart

import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage

class ClearCartResultHandler(
    private val fragment: CartFragment,
) : (Resource<*>) -> Boolean {
    override fun invoke(resource: Resource<*>): Boolean {
        // Processing and any other state give null, so no snackbar appears until the request
        // finishes.
        val message = when (resource) {
            is Resource.Success -> fragment.getString(R.string.cart_cleared_message)
            is Resource.Error -> resource.errorMessage(fragment.requireContext())
            else -> null
        }
        if (message != null) {
            val binding = fragment.binding!!
            Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_SHORT).show()
        }
        // Keeps observing while the request is still processing.
        return resource is Resource.Processing
    }
}
