/*
 * Wraps a sheet's content in the design system Screen composable; ComposeBottomSheet calls it
 * inside AppTheme.
 */
package cz.ixlatia.framework.base

import androidx.compose.runtime.Composable
import cz.ixlatia.ds.compose.components.Screen

@Composable
fun ThemedContentLambda(sheet: ComposeBottomSheet) {
    Screen {
        ContentLambda(sheet)
    }
}
