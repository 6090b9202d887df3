/*
 * Presents a UiError to the user, resolving its text with resolveMessage against the current
 * context. It offers three routes: a Compose snackbar driven by a ConsumableEvent, a classic View
 * Snackbar, or a titled AlertDialog that ties a caller block to its dismissal.
 */
package cz.ixlatia.framework

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.sezamo.app.R
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.ds.compose.components.Snackbar
import cz.ixlatia.framework.uiState.UiError

/**
 * The message is read through LocalContext.current inside the handleComposable lambda, so it
 * resolves during composition and feeds the design-system Snackbar bound to snackbarHostState.
 */
@Composable
fun ConsumableEvent<UiError>.consumeAndShowSnackbar(snackbarHostState: SnackbarHostState) {

    handleComposable {
        Snackbar(snackbarHostState, message = it.resolveMessage(LocalContext.current))
    }
}

fun UiError.showUiStateSnackbar(view: View) = view.showSnackbar(resolveMessage(view.context))

/**
 * The Close button has a null listener and just dismisses the dialog. The block is attached via
 * DismissBlockListener as the dismiss listener, so it is tied to the dialog closing by any route.
 */
fun UiError.showUiStateErrorDialog(context: Context, block: () -> Unit) {
    val message = resolveMessage(context)
    AlertDialog.Builder(context)
        .setTitle(R.string.common_error_title)
        .setMessage(message)
        .setPositiveButton(R.string.common_dialog_close, null)
        .setOnDismissListener(DismissBlockListener(block))
        .create()
        .show()
}
