/*
 * Builds four static color schemes from ColorPalette values with two factories. createColorScheme
 * passes its three colors straight into the e0_2 constructor and fills the other slots with fixed
 * palette colors and w.c_2 values. createDefaultColorScheme hands its colors to f0_2.c instead.
 * primaryScheme and lightScheme take the same three colors (PrimaryVariant, Secondary, Primary),
 * and secondaryScheme and darkScheme share Tertiary, Surface and SecondaryVariant, so each pair
 * differs only in the factory that built it.
 */
package cz.ixlatia.ds.compose.core;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.runtime.a3_2;

public final class AppColors {

    /**
     * Both factories are static methods that read only their arguments, ColorPalette and w.c_2, so
     * the order of these four fields does not change their values.
     */
    public static final e0_2 primaryScheme = createDefaultColorScheme(
            ColorPalette.PrimaryVariant,
            ColorPalette.Secondary,
            ColorPalette.Primary
    );

    public static final e0_2 secondaryScheme = createDefaultColorScheme(
            ColorPalette.Tertiary,
            ColorPalette.Surface,
            ColorPalette.SecondaryVariant
    );

    public static final e0_2 lightScheme = createColorScheme(
            ColorPalette.PrimaryVariant,
            ColorPalette.Secondary,
            ColorPalette.Primary
    );

    public static final e0_2 darkScheme = createColorScheme(
            ColorPalette.Tertiary,
            ColorPalette.Surface,
            ColorPalette.SecondaryVariant
    );

    /**
     * The constructor takes 29 arguments in fixed slots. primary goes into the first and twentieth
     * slots, secondary into the sixth and eighth, and tertiary into the tenth and twelfth, each of
     * those followed by White.
     */
    public static final e0_2 createColorScheme(
            long primary,
            long secondary,
            long tertiary
    ) {
        a3_2 colorSchemeLocal = f0_2.a_5;
        return new e0_2(
                primary,
                ColorPalette.White,
                ColorPalette.Grey100,
                ColorPalette.White,
                w.c_2.c,
                secondary,
                ColorPalette.White,
                secondary,
                ColorPalette.White,
                tertiary,
                ColorPalette.White,
                tertiary,
                ColorPalette.White,
                ColorPalette.Black,
                ColorPalette.Grey600,
                ColorPalette.Highlight.Dark,
                ColorPalette.Grey600,
                ColorPalette.Grey200,
                ColorPalette.Grey500,
                primary,
                w.c_2.d,
                w.c_2.b,
                ColorPalette.Error,
                ColorPalette.White,
                w.c_2.a,
                w.c_2.e,
                ColorPalette.Grey400,
                w.c_2.f,
                w.c_2.g
        );
    }

    /**
     * Passes 21 colors and then one trailing int to f0_2.c. primary is used once, and secondary
     * and tertiary twice each, each use followed by White.
     */
    public static final e0_2 createDefaultColorScheme(long primary, long secondary, long tertiary) {
        return f0_2.c(primary, ColorPalette.White, ColorPalette.Highlight.Light, ColorPalette.Grey100,
                secondary, ColorPalette.White, secondary, ColorPalette.White, tertiary,
                ColorPalette.White, tertiary, ColorPalette.White, ColorPalette.Grey700,
                ColorPalette.Grey100, ColorPalette.White, ColorPalette.Grey100, ColorPalette.Grey700, ColorPalette.Grey300,
                ColorPalette.Error, ColorPalette.White, ColorPalette.Grey600, 456654864);
    }
}
