/*
 * CompositionLocal keys through which composables read the typography groups; each key falls back
 * to a default instance when no AppTheme provides one.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object TypographyLocals {
    /**
     * staticCompositionLocalOf does not track reads, so providing a different value recomposes the
     * whole provided subtree.
     */
    val LocalTitleStyles: ProvidableCompositionLocal<Title> = staticCompositionLocalOf { Title() }
    val LocalSubtitleStyles: ProvidableCompositionLocal<Subtitle> = staticCompositionLocalOf { Subtitle() }
    val LocalBodyStyles: ProvidableCompositionLocal<Body> = staticCompositionLocalOf { Body() }
    val LocalCaptionStyles: ProvidableCompositionLocal<Caption> = staticCompositionLocalOf { Caption() }
}
