package com.adyen.checkout.dropin.ui.base

import androidx.lifecycle.Observer
import app.order.options.DestinationData
import cz.ixlatia.app.ui.order.DestinationSection
import cz.ixlatia.app.ui.order.ViewMode

/**
 * The merged observer under the name the order review's destination section gives it; [kind] 3
 * is that section's (the only kind with a caller), fed the review's [DestinationData]: the data
 * becomes the section's selection, each delivery type the order may switch to gets its tab (the
 * chosen destination's type, or the first type while none is chosen, selected), the shown section
 * follows the selection and the list's rows their checks.
 */
class a_2(private val target: Any, private val kind: Int) : Observer<DestinationData> {

    override fun onChanged(value: DestinationData) {
        val section = target as DestinationSection
        section.selection = value
        val selected = value.currentDestination?.type ?: value.availableTypes.firstOrNull() ?: return
        for (type in value.availableTypes) {
            section.addTab(type, selected)
        }
        // In View mode the selected tab is brought back to the destination's type.
        if (section.mode == ViewMode.View) {
            section.onModeChanged(ViewMode.View)
        }
        section.expandedSection?.adapter?.notifyDataSetChanged()
    }
}
