/*
 * Resolves the localized label for an order Action during composition, because stringResource is
 * composable; actions outside the four listed cases fall back to a generic empty-item string
 * resource.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.ixlatia.app.models.order.Action

internal val ActionLabelResolver: @Composable (Action) -> String = { action ->
    stringResource(
        when (action) {
            Action.CHANGE_SLOT -> com.sezamo.app.R.string.order_action_delivery_time_change
            Action.NOTE_CHANGE -> com.sezamo.app.R.string.order_action_change_note
            Action.REPEAT_ORDER -> com.sezamo.app.R.string.order_action_repeat
            Action.COMPLAINT -> com.sezamo.app.R.string.order_finished_action_edit
            else -> com.sezamo.app.R.string.enumber_item_empty
        }
    )
}
