package cz.ixlatia.framework

import android.view.View
import cz.ixlatia.framework.uiState.UiMessage

/** The calls of UiStateMessages.kt under the holder the order review's message observer names. */
object UiMessages {
    /** [showUiStateSnackbar] with the message first. */
    fun show(message: UiMessage, view: View) = message.showUiStateSnackbar(view)
}
