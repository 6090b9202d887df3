/*
 * Caption styles at 12 sp with a 20 sp line height, in regular and semibold weight, provided by
 * AppTheme through LocalCaptionStyles.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Immutable
data class Caption(
    val Regular: TextStyle = InterFontStyles.toRegular(
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
    ),
    val Semibold: TextStyle = InterFontStyles.toSemiBold(
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
    ),
)
