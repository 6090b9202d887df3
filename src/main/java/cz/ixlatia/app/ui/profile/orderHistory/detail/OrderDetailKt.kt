/*
 * Renders the detail screen of one order from the order-history view model's state.
 * OrderDetailScreen collects publicState and owns two saveable flags that open bottom sheets for
 * order actions and for documents. It sends sheet selections, product taps and pending actions to
 * the OrderDetailListener. OrderDetailContent turns the state's list of OrderDetailItem subtypes
 * into rows for delivery info, products, summary, price breakdown and the action buttons, whose
 * taps set those flags. Errors in the state are shown through the Scaffold's snackbar host.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.formatTimeRange
import cz.ixlatia.common.SessionState
import cz.ixlatia.domain.model.Price
import cz.ixlatia.ds.compose.components.AnnotatedBodyText
import cz.ixlatia.ds.compose.components.BodyText
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.ExtraLargeSpacer
import cz.ixlatia.ds.compose.components.LargeSpacer
import cz.ixlatia.ds.compose.components.Divider
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.MediumSpacer
import cz.ixlatia.ds.compose.components.ButtonWithIcon
import cz.ixlatia.ds.compose.components.ResourceIcon
import cz.ixlatia.ds.compose.components.OutlinedButtonWithIcon
import cz.ixlatia.ds.compose.components.SmallSpacer
import cz.ixlatia.ds.compose.components.TintedResourceIcon
import cz.ixlatia.ds.compose.components.TinySpacer
import cz.ixlatia.ds.compose.components.TitleText
import cz.ixlatia.ds.compose.components.TopAppBar
import cz.ixlatia.ds.compose.components.parseBoldText
import cz.ixlatia.ds.compose.core.BackgroundHighlight
import cz.ixlatia.ds.compose.core.ContentHighlight
import cz.ixlatia.ds.compose.core.withTestTag
import cz.ixlatia.framework.consumeAndShowSnackbar
import app.buyagain.OrderDetailItem
import org.koin.androidx.compose.koinViewModel

@Composable
fun OrderDetailScreen(
    viewModel: OrderHistoryViewModel = koinViewModel(),
    actions: OrderDetailListener,
    navController: NavController
) {
    // Reads uiState again on each emission of publicState, so all branches below recompose from
    // the latest snapshot.
    val uiState by viewModel.publicState.collectAsState()
    // Stays null until orderDetail and its id exist, and the top bar then shows an empty title;
    // the Number id is converted to Long for the format argument.
    val toolbarTitle = uiState.orderDetail?.id?.let { orderId: kotlin.Number ->
        stringResource(com.sezamo.app.R.string.history_order_screen_title, orderId.toLong())
    }
    // Action sheet modal state
    var orderOptionsModalShow by rememberSaveable(init = FalseStateFactoryInitial)
    // This flag and the options flag above go through rememberSaveable, so an open sheet stays
    // open across configuration changes; each starts as false from its factory.
    var documentsModalShow by rememberSaveable(init = FalseStateFactory)

    // Remembered once, so the SnackbarHost in the Scaffold and the error handling at the end share
    // the same host state.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    // Passes a pending action to the listener through handleIfNotHandled, and only when
    // actionToHandle is non-null.
    uiState.actionToHandle?.handleIfNotHandled {
        actions.setClickListener(it)
    }

    // Show options modal
    if (orderOptionsModalShow) {
        // The options sheet is composed only while the flag is true and the state carries
        // available actions; its first lambda clears the flag, and a chosen Action goes to
        // onOrderAction.
        uiState.actions?.availableActions?.let { options ->
            ItemSelectionBottomSheet(
                com.sezamo.app.R.string.order_dialog_selection_title,
                { orderOptionsModalShow = false },
                options,
                ActionLabelResolver,
                ActionKeyMapper
            ) { action ->
                actions.onOrderAction(action)
            }
        }
    }

    // Show documents modal
    if (documentsModalShow) {
        // Lists uiState.documents with titles from DocumentTitleMapper and blank subtitles; the
        // picked document goes to onDocumentSelected, and clearing the flag removes the sheet on
        // the next recomposition.
        ItemSelectionBottomSheet(
            com.sezamo.app.R.string.order_documents_dialog_selection_title,
            { documentsModalShow = false },
            uiState.documents,
            DocumentTitleMapper,
            EmptyDocumentSubtitle
        ) { document ->
            actions.onDocumentSelected(document)
        }
    }

    // The Scaffold's inner padding is handed to the content, so the rows are laid out inside the
    // top bar's area and not under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = toolbarTitle ?: "",
                navController = navController
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        OrderDetailContent(
            paddingValues = paddingValues,
            uiState = uiState,
            onOrderOptionsClicked = { orderOptionsModalShow = true },
            onDocumentsClicked = { documentsModalShow = true },
            onProductClick = { actions.onOrderIdSelected(it) }
        )
    }

    // Runs after the Scaffold on each recomposition and hands any error to the same host state
    // that snackbarHost renders.
    uiState.error?.consumeAndShowSnackbar(snackbarHostState)
}

@Composable
fun OrderDetailContent(
    paddingValues: PaddingValues,
    uiState: OrderDetailUiState,
    onOrderOptionsClicked: () -> Unit,
    onDocumentsClicked: () -> Unit,
    onProductClick: (Long) -> Unit
) {
    // Scaffold padding is applied before fillMaxSize, so the loader and the list fill only the
    // area inside the bars.
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // While loading, only the indicator is shown and the list is not composed at all.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else {
            LazyColumn {
                // When there is no order detail yet, the list falls back to empty and renders no
                // rows.
                val orderItems = uiState.orderDetail?.items ?: emptyList()
                // Each row is keyed by the item's hashCode, and the when below picks a composable
                // by item subtype; any other subtype renders nothing.
                items(
                    items = orderItems,
                    key = { it.hashCode() }
                ) { item ->
                    when (item) {
                        is OrderDetailItem.InfoItem -> DeliveryInfo(info = item)
                        is OrderDetailItem.ProductItem -> ProductRow(
                            product = item,
                            onProductClick = onProductClick
                        )
                        is OrderDetailItem.SummaryItem -> OrderSummary(summary = item)
                        is OrderDetailItem.PricesItem -> PriceBreakdown(prices = item)
                        is OrderDetailItem.ButtonsItem -> OrderActionsRow(
                            vo = item,
                            onOptionsClick = onOrderOptionsClicked,
                            onDocumentsClick = onDocumentsClicked
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}

@Composable
internal fun OrderActionsRow(
    vo: OrderDetailItem.ButtonsItem,
    onOptionsClick: () -> Unit,
    onDocumentsClick: () -> Unit
) {
    // The options button is always composed, and only its enabled state follows optionsEnabled.
    Column(modifier = Modifier.padding(16.dp)) {
        // Options button
        ButtonWithIcon(
            onClick = { onOptionsClick() },
            text = stringResource(com.sezamo.app.R.string.order_action_options),
            enabled = vo.optionsEnabled,
            modifier = Modifier.fillMaxWidth().withTestTag("options")
        )

        // The spacer sits inside the check, so a hidden documents button leaves no gap below the
        // options button.
        if (vo.documentsVisible) {
            MediumSpacer()

            // Documents button
            OutlinedButtonWithIcon(
                onClick = { onDocumentsClick() },
                text = stringResource(com.sezamo.app.R.string.order_documents),
                iconId = com.sezamo.app.R.drawable.ic_download_24,
                modifier = Modifier.fillMaxWidth().withTestTag("documents")
            )
        }
    }
}

@Composable
fun ProductRow(
    product: OrderDetailItem.ProductItem,
    onProductClick: (Long) -> Unit
) {
    // A Divider follows each product row, separating consecutive products in the list.
    Column {
        // The whole row, image and text together, is one click target that reports the product's
        // id.
        Row(
            modifier = Modifier
                .clickable { onProductClick(product.productId) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Image
            val imageSize = ImageSize.LIST
            // The proxied URL is built only when both a session base URL and an image path exist;
            // for base B, size query Q and path P it becomes B/Q/P, and otherwise the raw image
            // path, possibly null, is used as the model.
            val proxyUrl = SessionState.current
            val imagePath = product.image
            val proxiedImageUrl = if (proxyUrl != null && imagePath != null) {
                Uri.parse(proxyUrl)
                    .buildUpon()
                    .appendPath(imageSize.query)
                    .appendPath(imagePath)
                    .build()
                    .toString()
            } else {
                null
            }
            AsyncImage(
                model = proxiedImageUrl ?: imagePath,
                contentDescription = "",
                modifier = Modifier.withTestTag("image").size(64.dp).padding(4.dp).fillMaxHeight()
            )
            SmallSpacer()

            // Info
            Column(modifier = Modifier.fillMaxWidth()) {
                TitleText(product.name, Modifier.withTestTag("name"))
                SmallSpacer()
                // Price
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Count, unit price and total are drawn only when itemPrice exists; without it
                    // this row stays empty.
                    product.itemPrice?.let { price ->
                        BodyText(
                            stringResource(
                                com.sezamo.app.R.string.order_product_item_price_formatted,
                                product.count,
                                CurrencyFormatter.formatPrice(price.amount, price.currency)
                            ),
                            Modifier.withTestTag("countPrice")
                        )
                        // The row's total (the unit price when there is none), aligned to the
                        // right edge.
                        val total = product.totalPrice ?: price
                        val formattedPrice = CurrencyFormatter.formatPrice(total.amount, total.currency)
                        BodyText(
                            formattedPrice,
                            Modifier.fillMaxWidth().withTestTag("price"),
                            textAlign = TextAlign.End
                        )
                    }
                }
                // The complaint caption appears only for products that carry a compensation,
                // preceded by a small spacer.
                product.compensation?.let { compensation: OrderDetailItem.ProductItem.Compensation ->
                    SmallSpacer()
                    ComplaintMessage(compensation = compensation)
                }
            }
        }
        Divider()
    }
}

@Composable
fun ComplaintMessage(
    compensation: OrderDetailItem.ProductItem.Compensation
) {
    // Chooses the charity or the regular message by toCharity, and both take compensation.amount
    // as their only format argument; the background is applied before the padding, so the
    // highlight also covers the padded space around the text.
    DsText.caption(
        if (compensation.toCharity) {
            stringResource(
                id = com.sezamo.app.R.string.order_product_complaint_charity_message_formatted,
                compensation.amount
            )
        } else {
            stringResource(
                id = com.sezamo.app.R.string.order_product_complaint_message_formatted,
                compensation.amount
            )
        },
        Modifier
            .withTestTag("complaintMessage")
            .background(BackgroundHighlight, MaterialTheme.shapes.extraSmall)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        ContentHighlight
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OrderSummary(summary: OrderDetailItem.SummaryItem) {
    Column {
        ExtraLargeSpacer()
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            TintedResourceIcon(
                com.sezamo.app.R.drawable.ic_ds_bag_24,
                MaterialTheme.colorScheme.onSurfaceVariant
            )
            // summary.count both selects the plural form and fills the first placeholder, so
            // counts such as 1 and 5 can get different wording under the locale's plural rules; a
            // missing total price fills the second placeholder with an empty string.
            val activeProductsPriceText = pluralStringResource(
                com.sezamo.app.R.plurals.order_summary_message_formatted,
                summary.count,
                summary.count,
                summary.totalPrice?.let { CurrencyFormatter.formatPrice(it.amount, it.currency) } ?: ""
            )
            // The formatted summary is passed through parseBoldText before display, and the
            // delivery line below is handled the same way.
            AnnotatedBodyText(
                parseBoldText(activeProductsPriceText),
                Modifier.withTestTag("summary")
            )
        }
        SmallSpacer()
        // Shown only when the time slot has both a start and an end
        val deliveryText = summary.deliverySlot
            ?.takeIf { it.start != null && it.end != null }
            ?.let { timeSlot ->
                stringResource(
                    com.sezamo.app.R.string.order_delivery_message_formatted,
                    formatTimeRange(timeSlot.start!!, timeSlot.end!!, LocalContext.current)
                )
            }
            ?.let { parseBoldText(it) }
        // The non-null assertions above rely on the takeIf check; when either end is missing,
        // deliveryText is null and no delivery line is drawn.
        if (deliveryText != null) {
            AnnotatedBodyText(
                deliveryText,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp).withTestTag("suborderInfo")
            )
        }
    }
}

@Composable
internal fun PriceBreakdown(prices: OrderDetailItem.PricesItem) {
    // Rows appear in a fixed order: goods, delivery, discount, packaging, tip, fines, then the
    // total; a null price drops its row.
    Column {
        PriceRow(
            title = com.sezamo.app.R.string.order_price_composition_order_price,
            price = prices.goods
        )
        PriceRow(
            title = com.sezamo.app.R.string.order_price_composition_shipping_price,
            price = prices.deliveryPrice
        )
        // The discount is negated for display, for example 50.0 becomes -50.0, and a zero discount
        // is hidden.
        PriceRow(
            title = com.sezamo.app.R.string.order_price_composition_discount_price,
            price = prices.discount?.let { it.copy(amount = -it.amount) }?.takeIf { it.amount != 0.0 }
        )
        // Packaging and fines are hidden when zero, while the goods, delivery and tip rows show a
        // zero amount too.
        PriceRow(
            title = com.sezamo.app.R.string.price_component_packaging_label,
            price = prices.packaging?.takeIf { it.amount != 0.0 }
        )
        PriceRow(
            title = com.sezamo.app.R.string.order_price_composition_courier_tip_price,
            price = prices.tip
        )
        PriceRow(
            title = com.sezamo.app.R.string.price_component_fine_label,
            price = prices.fines?.takeIf { it.amount != 0.0 }
        )
        // The larger gap before the total appears only together with the total row.
        prices.total?.let { price ->
            LargeSpacer()
            PriceRow(
                title = com.sezamo.app.R.string.order_price_composition_total_price,
                price = price
            )
        }
    }
}

@Composable
private fun PriceRow(title: Int, price: Price?) {
    // A null price renders nothing, which is how the breakdown leaves out optional components.
    price?.let {
        DetailRow(
            title = stringResource(id = title),
            value = CurrencyFormatter.formatPrice(it.amount, it.currency)
        )
    }
}

@Composable
internal fun DeliveryInfo(info: OrderDetailItem.InfoItem) {
    // The payment value comes from resolving the string resource id in paymentTypeLabel, and a
    // null address is shown as an empty value.
    Column {
        //Date time
        DetailRow(
            leadingIconRes = com.sezamo.app.R.drawable.ic_ds_clock_24,
            title = stringResource(id = com.sezamo.app.R.string.order_datetime),
            value = info.createdAt?.let {
                // The millisecond time of createdAt is formatted with the locale's best pattern
                // for day, month, year, hour and minute, so field order and separators follow the
                // device locale; a missing createdAt leaves the value empty.
                val time = it.time
                java.text.SimpleDateFormat(
                    android.text.format.DateFormat.getBestDateTimePattern(
                        java.util.Locale.getDefault(), "ddMMyyyyHHmm"
                    ), java.util.Locale.getDefault()
                ).format(
                    java.util.Calendar.getInstance().apply { timeInMillis = time }.time
                )
            } ?: ""
        )

        // Payment type
        DetailRow(
            leadingIconRes = com.sezamo.app.R.drawable.ic_payment,
            title = stringResource(id = com.sezamo.app.R.string.order_payment_type),
            value = stringResource(info.paymentTypeLabel)
        )

        // Address
        DetailRow(
            leadingIconRes = com.sezamo.app.R.drawable.ic_ds_map_marker_filled_24,
            title = stringResource(id = com.sezamo.app.R.string.order_address),
            value = info.addressDisplay ?: ""
        )

        // Note
        info.deliveryNote?.takeIf { it.isNotEmpty() }?.let {
            // A null or empty delivery note leaves the row out entirely, unlike the address, which
            // still shows with an empty value.
            DetailRow(
                leadingIconRes = com.sezamo.app.R.drawable.ic_ds_edit_24,
                title = stringResource(id = com.sezamo.app.R.string.order_courier_info_note),
                value = it
            )
        }
    }
}

@Composable
internal fun DetailRow(
    leadingIconRes: Int? = null,
    title: String,
    value: String
) {
    // Title and value share one row; the value fills the remaining width and is aligned to the
    // end.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The icon and its spacer are drawn only when an icon id is given, so rows without one
        // start directly with the title.
        leadingIconRes?.let { iconId: Int ->
            ResourceIcon(iconId)
            SmallSpacer()
        }
        DsText.labelText(title)
        TinySpacer()
        BodyText(
            value,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.End
        )
    }
}
