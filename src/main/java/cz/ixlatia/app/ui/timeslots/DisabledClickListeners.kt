package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.ui.components.CheckableConstraintLayout
import cz.ixlatia.app.ui.order.CheckableMaterialButton

/** Sets the view's [CheckableConstraintLayout.onDisabledClickListener] (a tap while disabled). */
fun CheckableConstraintLayout.setOnDisabledClickListener(listener: () -> Unit) {
    onDisabledClickListener = listener
}

/** Sets the button's [CheckableMaterialButton.onDisabledClickListener] (a tap while disabled). */
fun CheckableMaterialButton.setOnDisabledClickListener(listener: () -> Unit) {
    onDisabledClickListener = listener
}
