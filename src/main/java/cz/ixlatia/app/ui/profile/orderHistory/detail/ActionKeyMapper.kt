/*
 * Maps each order Action to a fixed key string, and any other value falls back to the action's
 * toString().
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import cz.ixlatia.app.models.order.Action

internal val ActionKeyMapper: (Action) -> String = { action ->
    when (action) {
        Action.CHANGE_SLOT -> "orderActionChangeSlot"
        Action.NOTE_CHANGE -> "orderActionNoteChange"
        Action.REPEAT_ORDER -> "orderActionRepeatOrder"
        Action.COMPLAINT -> "orderActionComplaint"
        else -> action.toString()
    }
}
