package app.compose

import androidx.compose.runtime.l0_2

object ComposeDefaults {

    /**
     * Evaluated once, on first access to ComposeDefaults; the lambda yields null.
     */
    val defaultState = l0_2.d { null }
}
