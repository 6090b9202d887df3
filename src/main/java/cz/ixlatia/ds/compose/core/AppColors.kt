/*
 * Builds the app's four Material 3 colour schemes from palette colours. Each scheme comes from one
 * of two builders, which take a primary, a secondary and a tertiary colour. Both builders use
 * white for the "on" colours and reuse the secondary and tertiary colours as their own containers.
 * The primary and light schemes share one colour triple, and the secondary and dark schemes share
 * another. Within each pair, the two schemes differ only in which builder fills the remaining
 * slots.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object AppColors {

    /**
     * primaryScheme and secondaryScheme use the library builder, while lightScheme and darkScheme
     * pass the same colour triples to the full scheme builder.
     */
    @JvmField
    val primaryScheme: ColorScheme = createDefaultColorScheme(
            ColorPalette.PrimaryVariant,
            ColorPalette.Secondary,
            ColorPalette.Primary
    )

    /**
     * The tertiary, surface and secondary-variant palette colours take the primary, secondary and
     * tertiary roles here.
     */
    @JvmField
    val secondaryScheme: ColorScheme = createDefaultColorScheme(
            ColorPalette.Tertiary,
            ColorPalette.Surface,
            ColorPalette.SecondaryVariant
    )

    /**
     * Takes primaryScheme's colours through createColorScheme, which starts from darkColorScheme's
     * tokens.
     */
    @JvmField
    val lightScheme: ColorScheme = createColorScheme(
            ColorPalette.PrimaryVariant,
            ColorPalette.Secondary,
            ColorPalette.Primary
    )

    /**
     * Takes secondaryScheme's colours through createColorScheme.
     */
    @JvmField
    val darkScheme: ColorScheme = createColorScheme(
            ColorPalette.Tertiary,
            ColorPalette.Surface,
            ColorPalette.SecondaryVariant
    )

    /**
     * The four positional arguments are primary, onPrimary (white), primaryContainer (Grey100) and
     * onPrimaryContainer (white). surfaceTint follows the primary argument. For example, passing
     * PrimaryVariant makes both primary and surfaceTint that colour. The background is black with
     * Grey600 content on it.
     */
    @JvmStatic
    fun createColorScheme(
            primary: Color,
            secondary: Color,
            tertiary: Color
    ): ColorScheme {
        // The slots left out (inverse colours, error container, outline variant, scrim) take the
        // dark tokens.
        return darkColorScheme(
                primary,
                ColorPalette.White,
                ColorPalette.Grey100,
                ColorPalette.White,
                secondary = secondary,
                onSecondary = ColorPalette.White,
                secondaryContainer = secondary,
                onSecondaryContainer = ColorPalette.White,
                tertiary = tertiary,
                onTertiary = ColorPalette.White,
                tertiaryContainer = tertiary,
                onTertiaryContainer = ColorPalette.White,
                background = ColorPalette.Black,
                onBackground = ColorPalette.Grey600,
                surface = ColorPalette.Highlight.Dark,
                onSurface = ColorPalette.Grey600,
                surfaceVariant = ColorPalette.Grey200,
                onSurfaceVariant = ColorPalette.Grey500,
                surfaceTint = primary,
                error = ColorPalette.Error,
                onError = ColorPalette.White,
                outline = ColorPalette.Grey400
        )
    }

    /**
     * Fills the slots not named here with lightColorScheme's defaults.
     */
    @JvmStatic
    fun createDefaultColorScheme(primary: Color, secondary: Color, tertiary: Color): ColorScheme {
        // Positionally, primary takes white content and a Highlight.Light container with Grey100
        // content on it. The background is Grey700 with Grey100 content, and the surface is white
        // with Grey100 content.
        return lightColorScheme(primary, ColorPalette.White, ColorPalette.Highlight.Light, ColorPalette.Grey100,
                secondary = secondary, onSecondary = ColorPalette.White, secondaryContainer = secondary, onSecondaryContainer = ColorPalette.White, tertiary = tertiary,
                onTertiary = ColorPalette.White, tertiaryContainer = tertiary, onTertiaryContainer = ColorPalette.White, background = ColorPalette.Grey700,
                onBackground = ColorPalette.Grey100, surface = ColorPalette.White, onSurface = ColorPalette.Grey100, surfaceVariant = ColorPalette.Grey700, onSurfaceVariant = ColorPalette.Grey300,
                error = ColorPalette.Error, onError = ColorPalette.White, outline = ColorPalette.Grey600)
    }
}
