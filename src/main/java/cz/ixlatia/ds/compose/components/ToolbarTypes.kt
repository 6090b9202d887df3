package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The navigation icon a top app bar shows. */
enum class ToolbarIconType { CLOSE, BACK, NONE }

/** An icon button at the end of a top app bar. */
class ToolbarAction(val icon: ImageVector, val contentDescription: String?, val onClick: () -> Unit)

/** A tab's title and the content shown while it is selected. */
class TabData(val title: String, val content: @Composable () -> Unit)
