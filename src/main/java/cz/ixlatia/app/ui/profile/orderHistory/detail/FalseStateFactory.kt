/*
 * Creates a new MutableState holding false each time it is invoked.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val FalseStateFactory: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
