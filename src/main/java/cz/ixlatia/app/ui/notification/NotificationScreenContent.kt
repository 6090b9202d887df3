/*
 * Shows NotificationsContent inside the scaffold padding it is given, using the state and
 * callbacks it holds. It skips to the group end when (changedMask and 91) is 18 and the composer
 * is skipping.
 */
package cz.ixlatia.app.ui.notification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith
import cz.ixlatia.app.vm.notification.NotificationUiState

class NotificationScreenContent(
    private val state: NotificationUiState,
    private val onRefresh: () -> Unit,
    private val onNotificationClick: (Long, String?, Boolean) -> Unit,
    private val dirty: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(scaffoldPadding: PaddingValues, composer: Composer, changed: Int) {
        var changedMask = changed;
        // When the caller passes no flags under mask 14 for the padding, the composer is asked:
        // the flag is 4 if the padding changed and 2 if it did not.
        if ((changedMask and 14) == 0) {
            changedMask = changedMask or (if (composer.changed(scaffoldPadding)) 4 else 2);
        }
        if ((changedMask and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd();
            return;
        }
        composeWith(composer, (changedMask and 14) or 64 or ((dirty shl 3) and 896) or ((dirty shl 3) and 7168)) {
            NotificationsContent(scaffoldPadding, this.state, this.onRefresh, this.onNotificationClick)
        }
    }
}
