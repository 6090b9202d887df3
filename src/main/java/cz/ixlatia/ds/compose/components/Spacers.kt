package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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

/** Square gaps of the design system's steps, usable in rows and columns alike. */
@Composable
fun TinySpacer() = Spacer(Modifier.size(4.dp))

@Composable
fun SmallSpacer() = Spacer(Modifier.size(8.dp))

@Composable
fun MediumSpacer() = Spacer(Modifier.size(16.dp))

@Composable
fun LargeSpacer() = Spacer(Modifier.size(24.dp))

@Composable
fun ExtraLargeSpacer() = Spacer(Modifier.size(32.dp))

/** Between the rows of a list of buttons or items. */
@Composable
fun ItemSpacer() = SmallSpacer()

/** Below a title. */
@Composable
fun TitleSpacer() = MediumSpacer()

/** Between sections. */
@Composable
fun SectionSpacer() = LargeSpacer()
