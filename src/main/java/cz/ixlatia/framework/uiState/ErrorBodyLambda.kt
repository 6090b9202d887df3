/*
 * Wraps an error callback in a new lambda that forwards each UiError to it unchanged.
 */
package cz.ixlatia.framework.uiState

internal fun ((UiError) -> Unit).ErrorBodyLambda(): (UiError) -> Unit = { err -> this(err) }
