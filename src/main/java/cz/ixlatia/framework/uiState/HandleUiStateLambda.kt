/*
 * Turns a fragment into a callback that passes the full-screen flag to onVisibilityChanged.
 */
package cz.ixlatia.framework.uiState

import cz.ixlatia.framework.base.ToolbarNavFragment

internal fun ToolbarNavFragment.HandleUiStateLambda(): (Boolean) -> Unit = { isFullScreen -> onVisibilityChanged(isFullScreen) }
