/*
 * Title styles: Medium, Small and XSmall use the black weight at 24/32, 20/30 and 18/24 sp, while
 * Toolbar shares Small's 20/30 sp but uses bold.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Provided by AppTheme through LocalTitleStyles; copy() changes single styles.
 */
@Immutable
data class Title(
    val Medium: TextStyle = InterFontStyles.toBlack(
        TextStyle(
            fontSize = 24.sp,
            lineHeight = 32.sp
        )
    ),
    val Small: TextStyle = InterFontStyles.toBlack(
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 30.sp
        )
    ),
    val XSmall: TextStyle = InterFontStyles.toBlack(
        TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp
        )
    ),
    val Toolbar: TextStyle = InterFontStyles.toBold(
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 30.sp
        )
    ),
)
