/*
 * Click listener for one preference row: in bottom-sheet mode it reports the row's current adapter
 * position, and otherwise it passes the row's bound preference data to the adapter's listener.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesType

class UserPreferenceClickListener(
    private val adapter: UserPreferencesAdapter,
    private val callback: UserPreferencesAdapter.UserPreferencesViewHolder,
    private val data: UserPreferencesData,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.selectedType == UserPreferencesType.BOTTOM_SHEET) {
            val position = callback.bindingAdapterPosition
            adapter.userPreferencesListener.onPositionChanged(position)
            // Returning here stops a bottom-sheet click from also reporting a preference change.
            return
        }
        adapter.userPreferencesListener.onPreferencesChanged(data)
    }
}
