/*
 * Produces a new mutable Boolean state that starts as false on each call.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val FalseStateFactoryInitial: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
