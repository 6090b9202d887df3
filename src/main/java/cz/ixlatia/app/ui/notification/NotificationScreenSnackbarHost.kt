/*
 * Shows a SnackbarHost bound to the held SnackbarHostState, or skips to the group end when
 * (changed and 0xb) is 2 and the composer is skipping.
 */
package cz.ixlatia.app.ui.notification

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

class NotificationScreenSnackbarHost(private val snackbarHostState: SnackbarHostState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer, 0) { SnackbarHost(this.snackbarHostState) }
        }
    }
}
