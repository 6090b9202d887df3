/*
 * Fixed set of named colors held as constants on a singleton, each written as a 0xAARRGGBB literal
 * with full alpha, so every color is opaque.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val Black: Color = Color(0xFF000000)

    val White: Color = Color(0xFFFFFFFF)

    val Grey100: Color = Color(0xFF1C2529)

    val Grey200: Color = Color(0xFF374045)

    val Grey300: Color = Color(0xFF5D676C)

    val Grey400: Color = Color(0xFF848C91)

    val Grey500: Color = Color(0xFF9CA4A9)

    val Grey600: Color = Color(0xFFDADEE0)

    val Grey700: Color = Color(0xFFF2F4F4)

    /**
     * Highlight groups a light and a dark variant; callers choose one themselves, because nothing
     * here switches on the theme.
     */
    object Highlight {
        val Light: Color = Color(0xFFFEFFFF)

        val Dark: Color = Color(0xFF151718)
    }

    val Primary: Color = Color(0xFF416103)

    val PrimaryVariant: Color = Color(0xFF6DA305)

    val Secondary: Color = Color(0xFFA7C769)

    val SecondaryVariant: Color = Color(0xFFA4570A)

    val Tertiary: Color = Color(0xFFF28A20)

    val Surface: Color = Color(0xFFF8BD82)

    val Error: Color = Color(0xFFD11100)

}
