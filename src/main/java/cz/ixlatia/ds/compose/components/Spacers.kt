package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Gaps between elements: 8dp, and a wide 16dp gap that also covers the room of an 8dp badge left
 * out before a regular gap.
 */
object Spacers {
    @Composable
    fun Horizontal() = Spacer(Modifier.width(8.dp))

    @Composable
    fun HorizontalWide() = Spacer(Modifier.width(16.dp))

    @Composable
    fun Vertical() = Spacer(Modifier.height(8.dp))
}
