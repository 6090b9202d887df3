/*
 * Forwards a checkbox change to the holder's listener with the option's question and the new
 * checked state; the button itself is ignored.
 */
package cz.ixlatia.app.ui.homepage

import android.widget.CompoundButton
import cz.ixlatia.domain.model.homepage.UserPreferenceOption

internal class OptionCheckedChangeListener(private val holder: PreferencesAdapter.PreferenceViewHolder,
                                           private val data: UserPreferenceOption) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        this.holder.listener.onCheckChanged(this.data.question, isChecked)
    }
}
