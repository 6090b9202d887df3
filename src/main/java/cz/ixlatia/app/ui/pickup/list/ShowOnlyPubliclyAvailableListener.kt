package cz.ixlatia.app.ui.pickup.list

import android.widget.CompoundButton
import cz.ixlatia.common.ConsumableEvent

class ShowOnlyPubliclyAvailableListener(private val fragment: PickupListFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.showOnlyPublicSubject.apply {
            // Compared before onNext, so value is still the previous state. isLoading is
            // reassigned only on an actual change.
            if (isChecked != value) {
                viewModel.isLoading = ConsumableEvent(true)
            }
            onNext(isChecked)
        }
    }
}
