package cz.ixlatia.ds.compose.core

import androidx.compose.ui.graphics.Color

/** A highlighted note (a refund or donation under an ordered product): its background and its text. */
val BackgroundHighlight: Color = ColorPalette.Surface

val ContentHighlight: Color = ColorPalette.Primary
