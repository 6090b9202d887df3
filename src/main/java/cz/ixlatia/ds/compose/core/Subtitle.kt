/*
 * Subtitle styles, both semibold with a 24 sp line height, at 18 sp (Medium) and 16 sp (Small);
 * AppTheme provides them through LocalSubtitleStyles.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Immutable
data class Subtitle(
    val Medium: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp
        )
    ),
    val Small: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    ),
)
