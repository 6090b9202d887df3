/*
 * Stores the selected tab's tag as the chosen day in the view model state, keeping other
 * selections; every tab must carry a SlotDay tag or the cast throws.
 */
package cz.ixlatia.app.ui.timeslots

import com.google.android.material.tabs.TabLayout
import cz.ixlatia.domain.model.slots.SlotDay
import kotlinx.coroutines.flow.update
import app.recycler.decoration.TabSelectionAdapter

class DayTabSelectedListener(val fragment: TimeslotsFragment) : TabSelectionAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.state.update {
            val select = it.selections.copy(day = tab.tag as SlotDay)
            it.copy(selections = select)
        }
    }
}
