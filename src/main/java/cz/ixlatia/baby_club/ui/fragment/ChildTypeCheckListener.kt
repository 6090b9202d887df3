/*
 * Switches the registration view model to the expected-child type when the button becomes checked;
 * unchecking is ignored.
 */
package cz.ixlatia.baby_club.ui.fragment

import android.widget.CompoundButton
import cz.ixlatia.domain.model.ChildType

class ChildTypeCheckListener(
    private val fragment: BabyClubRegistrationFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            fragment.viewModel.setChildType(ChildType.TYPE_EXPECTED)
        }
    }
}
