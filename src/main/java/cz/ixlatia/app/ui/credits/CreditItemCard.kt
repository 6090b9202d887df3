/*
 * Renders one credit history entry as stacked rows inside a surface: an optional order number, the
 * validity date and an optional reason, with dividers only between rows that are shown.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.sezamo.app.R
import credit.CreditHistoryVo
import cz.ixlatia.ds.compose.components.Surface
import cz.ixlatia.ds.compose.components.Divider

@Composable
internal fun CreditItemCard(item: CreditHistoryVo) {
    Surface {
        // A null orderNumber skips both the row and the divider under it; an order number of 42 is
        // shown as "#42".
        item.orderNumber?.let { orderNumber ->
            CreditDetailRow(
                title = stringResource(R.string.credits_order),
                value = "#$orderNumber",
                contentDescription = "creditOrderNumber"
            )
            Divider(modifier = Modifier.padding(horizontal = 8.dp))
        }
        CreditDetailRow(
            title = stringResource(R.string.credits_validity),
            value = item.validityDate,
            contentDescription = "creditValidity"
        )
        // An empty reason drops the divider too, so no stray line is left under the validity row.
        if (item.reason.isNotEmpty()) {
            Divider(modifier = Modifier.padding(horizontal = 8.dp))
            CreditMessage(
                title = stringResource(R.string.credits_reason),
                reason = item.reason
            )
        }
    }
}
