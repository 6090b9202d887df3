/*
 * Generic bottom sheet that shows a centered title, one full-width outlined button per item and a
 * cancel button. Each item button first passes its item to onItemSelected and then calls
 * onDismissRequest, so callers always get the selection before the dismissal. The cancel button
 * and a dismissal of the sheet itself only call onDismissRequest.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.BottomSheet
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.ItemSpacer
import cz.ixlatia.ds.compose.components.PlainButton
import cz.ixlatia.ds.compose.components.OutlinedButtonWithIcon
import cz.ixlatia.ds.compose.components.SectionSpacer
import cz.ixlatia.ds.compose.components.TitleSpacer
import cz.ixlatia.ds.compose.core.withContentDescription

/**
 * title is a string resource id that is resolved during composition. buttonLabel is composable, so
 * it may read resources, while buttonContentDescription is a plain function.
 */
@Composable
fun <T> ItemSelectionBottomSheet(
    @StringRes title: Int,
    onDismissRequest: () -> Unit,
    items: List<T>,
    buttonLabel: @Composable (T) -> String,
    buttonContentDescription: (T) -> String,
    onItemSelected: (T) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open fully expanded instead of
    // stopping at half height.
    BottomSheet(onDismissRequest = { onDismissRequest() }, skipPartiallyExpanded = true) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            DsText(
                text = stringResource(id = title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            TitleSpacer()
            // Adds one button and one spacer per item, in list order; an empty list leaves only
            // the title and the cancel button.
            items.forEach { item ->
                OutlinedButtonWithIcon(
                    onClick = {
                        onItemSelected(item)
                        onDismissRequest()
                    },
                    text = buttonLabel(item),
                    modifier = Modifier.withContentDescription(buttonContentDescription(item))
                        .fillMaxWidth(),
                )
                ItemSpacer()
            }
            SectionSpacer()
            // Cancel only dismisses the sheet and never calls onItemSelected.
            PlainButton(
                onClick = { onDismissRequest() },
                text = stringResource(id = R.string.bt_cancel),
                modifier = Modifier.fillMaxWidth(),
            )
            SectionSpacer()
        }
    }
}
