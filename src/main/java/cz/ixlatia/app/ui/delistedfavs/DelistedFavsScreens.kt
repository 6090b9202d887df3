/*
 * Renders the delisted-favourites screen. DelistedFavsScreen collects the view model's state and
 * passes it, with the callbacks, into a Scaffold whose content is DelistedFavsContent.
 * DelistedFavsContent shows a loading indicator, a lazy list or an empty state, and draws each
 * product entry with FavItemRow. Button clicks reach the callbacks through SimilarFavLambda and
 * RemoveFavLambda. Item keys and content types come from ItemKeyLambda and ItemContentTypeLambda,
 * which read the same list snapshot as the item count.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.ButtonWithIcon
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.EmptyState
import cz.ixlatia.ds.compose.components.IconOnlyButton
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.PullToRefresh
import cz.ixlatia.ds.compose.components.Spacer8
import cz.ixlatia.ds.compose.core.withContentDescription
import org.koin.androidx.compose.koinViewModel

/**
 * Delisted favourites items screen
 *
 * @param viewModel ViewModel
 * @param actions ViewActions
 * @param navController NavHostController
 */
@Composable
fun DelistedFavsScreen(
    viewModel: DelistedProductsViewModel = koinViewModel(),
    actions: DelistedFavsCallbacks,
    navController: NavController,
) {
    // The screen recomposes whenever the view model publishes a new state value.
    val uiState by viewModel.uiState.collectAsState()
    Surface {
        // The top-bar value is built and then invoked at once inside its slot. The content slot
        // passes the Scaffold's insets on as paddingValues.
        Scaffold(
            topBar = {
                DelistedTopBarContent(navController, actions = actions)()
            },
            content = { paddingValues ->
                DelistedFavsContent(paddingValues, actions, uiState)
            },
        )
    }
}

/**
 * Draws one delisted product as a greyscale thumbnail and its name, with a find-alternative button
 * and a remove button.
 */
@Composable
fun FavItemRow(
    item: DelistedItem.Product,
    onSimilarClick: (Long) -> Unit,
    onRemoveClick: (Long) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(8.dp)
    ) {
        // Fully desaturated matrix, the image of a delisted product is shown in greyscale
        val matrix = ColorMatrix().apply { setToSaturation(0f) }

        // The filter applies at draw time, so it changes only how the loaded image is drawn.
        val grayscaleFilter = ColorFilter.colorMatrix(matrix)

        // size(64dp) comes before padding(4dp), which leaves a 56dp area that fillMaxSize then
        // fills.
        AsyncImage(
            model = item.pathImage,
            contentDescription = "",
            modifier = Modifier
                .size(64.dp)
                .padding(4.dp)
                .fillMaxSize(),
            colorFilter = grayscaleFilter,
        )

        Spacer8()

        Column(modifier = Modifier.fillMaxWidth()) {
            DsText(item.name, Modifier.fillMaxWidth())

            Spacer8()

            // The End arrangement keeps both buttons against the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // The button is enabled only when similarProducts is above zero: 3 enables it, 0
                // disables it. A click passes categoryId rather than productId.
                ButtonWithIcon(
                    text = stringResource(R.string.find_alternative),
                    iconId = R.drawable.ic_ds_replace_24,
                    modifier = Modifier.withContentDescription("Test User"),
                    enabled = item.similarProducts > 0,
                    onClick = { onSimilarClick(item.categoryId) },
                )

                Spacer8()

                // Removal is keyed by productId, unlike the alternative button.
                IconOnlyButton(
                    onClick = { onRemoveClick(item.productId) },
                    iconId = R.drawable.ic_ds_close_thick_24
                )
            }
        }
    }
}

/**
 * Delisted favourites screen content
 *
 * @param paddingValues Paddings
 * @param actions ViewActions
 * @param uiState Screen state
 */
@Composable
fun DelistedFavsContent(
    paddingValues: PaddingValues,
    actions: DelistedFavsCallbacks,
    uiState: DelistedProductsUiState,
) {
    // The refresh spinner follows isReloading, which is separate from the isLoading flag checked
    // below.
    PullToRefresh(paddingValues, isRefreshing = uiState.isReloading, onRefresh = { actions.onBack() }) {
        // isLoading takes precedence over any list content. An empty list with loading finished
        // falls through to the empty state.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else if (uiState.delistedProducts.isNotEmpty()) {
            LazyColumn {
                // count, key and contentType all read the same delistedProducts list, so every
                // index they receive is in range. Keys must be unique, or LazyColumn throws.
                items(
                    count = uiState.delistedProducts.size,
                    key = ItemKeyLambda(DelistedItemKeyFunction, uiState.delistedProducts),
                    contentType = ItemContentTypeLambda(NullItemLambda, uiState.delistedProducts)
                ) { index ->
                    val item = uiState.delistedProducts[index]
                    // Entries that are not DelistedItem.Product still take a slot in the list but
                    // emit nothing.
                    if (item is DelistedItem.Product) {
                        FavItemRow(
                            item = item,
                            onSimilarClick = SimilarFavLambda(actions),
                            onRemoveClick = RemoveFavLambda(actions),
                        )
                    }
                }
            }
        } else {
            EmptyState(stringResource(R.string.empty_placeholder_message_default), "")
        }
    }
}
