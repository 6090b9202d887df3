package cz.ixlatia.app.ui.order

import agreement.AgreementItem
import android.widget.CompoundButton

/**
 * An agreement checkbox row's box: the row's item takes the new state, and the holder's listener
 * (the review screen) hears of it.
 */
class ItemCheckedListener(
    private val holder: AgreementsAdapter.CheckboxViewHolder,
    private val item: AgreementItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.setChecked(isChecked)
        holder.listener.onCheckedChanged(item, isChecked)
    }
}
