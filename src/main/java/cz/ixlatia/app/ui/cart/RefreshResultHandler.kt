/*
 * On true, schedules a fragment refresh 500 ms later and stores false, so the same stored flag
 * doesn't trigger it again.
 */
package cz.ixlatia.app.ui.cart

import androidx.lifecycle.SavedStateHandle

class RefreshResultHandler(
    private val fragment: CartFragment,
    private val handle: SavedStateHandle,
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            val binding = fragment.binding!!
            binding.root.postDelayed({ fragment.refresh() }, 500L)
            handle["refresh"] = false
        }
    }
}
