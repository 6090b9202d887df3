/*
 * Holds the design system's body-text styles as defaulted constructor values. Each style pairs a
 * font size with a line height (20/32, 16/24, 14/22 and 13/22 sp) and passes the base TextStyle
 * through InterFontStyles to set its weight. AppTheme provides Body() through LocalBodyStyles, so
 * screens read these styles instead of building them inline.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Immutable
data class Body(
    val LargeRegular: TextStyle = InterFontStyles.toRegular(
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 32.sp
        )
    ),
    val LargeSemibold: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 32.sp
        )
    ),
    val MediumRegular: TextStyle = InterFontStyles.toRegular(
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    ),
    val MediumSemibold: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    ),
    val SmallRegular: TextStyle = InterFontStyles.toRegular(
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    ),
    val SmallSemibold: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    ),
    val SmallBold: TextStyle = InterFontStyles.toBold(
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    ),
    val XSmallRegular: TextStyle = InterFontStyles.toRegular(
        TextStyle(
            fontSize = 13.sp,
            lineHeight = 22.sp
        )
    ),
    val XSmallSemibold: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 13.sp,
            lineHeight = 22.sp
        )
    ),
)
