/*
 * Wraps content in the app's theme. It first provides fresh default instances of the four
 * typography groups through CompositionLocals. Inside that scope it builds a market-dependent
 * color scheme and passes it, together with AppShapes, to MaterialTheme.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import colors.MarketColorScheme
import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalBodyStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalCaptionStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalSubtitleStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalTitleStyles

@Composable
fun AppTheme(
    isDarkTheme: Boolean = false,
    forceCountry: Market? = null,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTitleStyles provides Title(),
        LocalSubtitleStyles provides Subtitle(),
        LocalBodyStyles provides Body(),
        LocalCaptionStyles provides Caption()
    ) {
        // isDarkTheme and forceCountry go unchanged to MarketColorScheme; the result of build() is
        // cast, so a value that is not a ColorScheme throws ClassCastException during composition.
        val colors = MarketColorScheme(isDarkTheme, forceCountry)
        MaterialTheme(
            colorScheme = colors.build() as ColorScheme,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}
