/*
 * A shared no-op error callback for callers that want to discard UiError values.
 */
package cz.ixlatia.framework.uiState

internal object IgnoreUiErrorLambda {
    val instance: (UiError) -> Unit = { _ -> }
}
