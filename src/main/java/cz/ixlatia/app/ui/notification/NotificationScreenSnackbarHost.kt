package cz.ixlatia.app.ui.notification

import androidx.compose.material3.s3_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.Composer

class NotificationScreenSnackbarHost(private val snackbarHostState: SnackbarHostState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless bits 0, 1 and 3 of changed read exactly 2 and s() also returns
        // true.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            e0_2.a_5
            s3_2.b(this.snackbarHostState, null, null, composer, 6, 6)
        }
    }
}
