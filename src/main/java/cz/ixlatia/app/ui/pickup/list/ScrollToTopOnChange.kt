package cz.ixlatia.app.ui.pickup.list

import app.ui.binding4.FragmentPickupListBinding

/**
 * Scrolls the list to the top when the value is true.
 */
class ScrollToTopOnChange(private val binding: FragmentPickupListBinding) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Nothing happens when the value is false or no layout manager is attached yet.
        binding.recyclerView.layoutManager?.let {
            if (value)
                it.scrollToPosition(0)
        }
    }
}
