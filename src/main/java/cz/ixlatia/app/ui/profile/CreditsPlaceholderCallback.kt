package cz.ixlatia.app.ui.profile

import placeholders.PlaceholdersState

// CreditsPlaceholderCallback is a callback for credits related placeholders in profile screen
internal class CreditsPlaceholderCallback(
    private val viewHolder: CreditsViewHolder,
) : (PlaceholdersState) -> Unit {
    /**
     * Overwrites the credits info text each time new placeholder state arrives.
     */
    override fun invoke(placeholders: PlaceholdersState) {
        viewHolder.binding.info.text =
            placeholders.credits.info.text
    }
}
