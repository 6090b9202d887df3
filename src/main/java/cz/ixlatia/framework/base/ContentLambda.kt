/*
 * Composable that only renders the given sheet's Content, the innermost layer of
 * ComposeBottomSheet's view.
 */
package cz.ixlatia.framework.base

import androidx.compose.runtime.Composable

@Composable
fun ContentLambda(sheet: ComposeBottomSheet) {
    sheet.Content()
}
