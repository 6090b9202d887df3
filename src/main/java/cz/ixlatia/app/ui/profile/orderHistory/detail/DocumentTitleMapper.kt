/*
 * Composable mapper that labels an order document with its own title.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composable
import cz.ixlatia.app.models.order.OrderDocument

internal val DocumentTitleMapper: @Composable (OrderDocument) -> String = { document ->
    document.title
}
