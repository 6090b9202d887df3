package cz.ixlatia.app.ui.pickup.list

import android.widget.CompoundButton
import androidx.compose.foundation.layout.t1_2

class ShowOnlyPubliclyAvailableListener(private val fragment: PickupListFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.showOnlyPublicSubject.apply {
            // Compared before onNext, so value is still the previous state. showOnlyPublicData is
            // reassigned only on an actual change.
            if (isChecked != value) {
                viewModel.showOnlyPublicData = t1_2.s(true)
            }
            onNext(isChecked)
        }
    }
}
