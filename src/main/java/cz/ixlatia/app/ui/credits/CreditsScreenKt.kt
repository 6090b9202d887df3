/*
 * Renders a credits screen with two tabs, one for credit history and one for used credits, driven
 * by a view model's published state. The screen collects that state with lifecycle awareness and
 * passes it, together with one shared snackbar host, into the scaffold content. A tab body reads
 * only its own slice of the state: an idle slice fires the data request callback, loading shows a
 * spinner, success shows the list, and an error goes to the snackbar. The list shows either an
 * empty-state placeholder or expandable rows, each with a date and a signed amount that opens a
 * detail card when tapped.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.sezamo.app.R
import credit.CreditHistoryVo
import cz.ixlatia.app.models.credit.CreditType
import cz.ixlatia.app.vm.credit.CreditViewModel
import cz.ixlatia.app.vm.credit.CreditsUiState
import cz.ixlatia.app.vm.credit.CreditsUiState.UiState
import cz.ixlatia.ds.compose.components.BodyText
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.EmptyState
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.ResourceIcon
import cz.ixlatia.ds.compose.components.Spacer8
import cz.ixlatia.ds.compose.components.TabData
import cz.ixlatia.ds.compose.components.Tabs
import cz.ixlatia.ds.compose.components.TitleText
import cz.ixlatia.ds.compose.core.AppTheme
import cz.ixlatia.ds.compose.core.ColorPalette
import cz.ixlatia.framework.consumeAndShowSnackbar
import org.koin.androidx.compose.koinViewModel

@Composable
fun CreditsScreen(
    requestCreditsData: (CreditType) -> Unit,
    viewModel: CreditViewModel = koinViewModel(),
    navController: NavController,
) {
    // Reading the value here makes every new state recompose the screen, and collection pauses
    // while the lifecycle is below STARTED.
    val state = viewModel.publicState.collectAsStateWithLifecycle().value
    // Remembered so that one host survives recomposition, and the same instance reaches the tab
    // content, so errors raised there appear in this scaffold's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }

    AppTheme {
        Scaffold(
            topBar = CreditsTopBar(navController),
            snackbarHost = CreditsSnackbar(snackbarHostState),
            content = CreditsScaffoldContent(state, requestCreditsData, snackbarHostState),
        )
    }
}

@Composable
fun CreditTabs(
    modifier: Modifier,
    uiState: CreditsUiState,
    requestCreditsData: (CreditType) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The credit tab comes first and the used tab second, and both get the same uiState and
    // snackbar host.
    Tabs(
        modifier = modifier,
        tabsData =
            listOf(
                TabData(
                    title = stringResource(R.string.credits_tab_credit),
                    content = CreditsScreenContent(uiState, CreditType.CREDIT, requestCreditsData, snackbarHostState),
                ),
                TabData(
                    title = stringResource(R.string.credits_tab_used),
                    content = CreditsScreenContent(uiState, CreditType.USED, requestCreditsData, snackbarHostState),
                ),
            ),
    )
}

@Composable
internal fun CreditTabContent(
    uiState: CreditsUiState,
    creditType: CreditType,
    requestCreditsData: (CreditType) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Each credit type maps to its own slice of the state, so the two tabs load and fail
    // independently. The when is exhaustive, so a new CreditType needs a branch here.
    val state =
        when (creditType) {
            CreditType.CREDIT -> uiState.creditsHistory
            CreditType.USED -> uiState.usedCredits
        }

    when (state) {
        // The request is made during composition of an Idle slice; the fetch moves the slice to
        // Loading at once, so it is made once per tab.
        UiState.Idle -> {
            requestCreditsData(creditType)
        }

        UiState.Loading -> {
            LoadingIndicator()
        }

        is UiState.Success -> {
            CreditsList(
                items = state.items,
            )
        }

        is UiState.Error -> {
            // An error slice draws nothing in the tab body; the only visible result is the
            // snackbar shown through the shared host.
            state.error.consumeAndShowSnackbar(snackbarHostState)
        }
    }
}

@Composable
fun CreditsList(items: List<CreditHistoryVo>) {
    // An empty result gets a titled placeholder with an illustration instead of an empty scrolling
    // list.
    if (items.isEmpty()) {
        val title = stringResource(R.string.credits_empty_title)
        val description = stringResource(R.string.credits_empty_desc)

        EmptyState(title, description, R.drawable.credit_empty)
    } else {
        // Lazy list keys must be unique, so two records with the same id would make the list
        // throw.
        LazyColumn {
            // Keyed by the record's id, which ties each row's saved expansion state to its item
            // rather than to its position.
            items(
                items = items,
                key = { it.id },
            ) { item ->
                CreditItemRow(item = item)
            }
        }
    }
}

@Composable
fun CreditItemRow(item: CreditHistoryVo) {
    Column {
        // rememberSaveable keeps the expansion flag across activity recreation and, inside the
        // keyed list, when the row scrolls away and comes back.
        var isExpanded by rememberSaveable { mutableStateOf(false) }

        Row(
            modifier =
                Modifier
                    .clickable { isExpanded = !isExpanded }
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A quarter turn turns the chevron from its resting direction to show that the row is
            // open.
            val chevronRotation = if (isExpanded) 90f else 0f
            // Only strictly positive amounts get the primary colour, and zero and negative amounts
            // are drawn in black.
            val amountColor =
                if (item.amount > 0) ColorPalette.Primary
                else ColorPalette.Black

            ResourceIcon(
                R.drawable.ic_chevron_right,
                modifier = Modifier
                    .rotate(chevronRotation)
                    .testTag("creditArrow"),
            )

            Spacer8()

            DsText(
                text = item.createdDate,
                modifier = Modifier.testTag("creditDate"),
            )

            // 5 shows as "+5", -3 as "-3", since toString already adds the minus, and 0 as "0".
            // Full width with end alignment pushes the amount to the right edge after the date.
            BodyText(
                text = if (item.amount > 0) "+${item.amount}" else item.amount.toString(),
                modifier = Modifier.fillMaxWidth().testTag("creditValue"),
                color = amountColor,
                textAlign = TextAlign.End,
            )
        }

        // The detail card is composed only while the row is expanded, and it animates in and out
        // as the flag flips.
        AnimatedVisibility(visible = isExpanded) {
            Box(
                modifier =
                    Modifier
                        .background(MaterialTheme.colorScheme.background, RectangleShape)
                        .padding(8.dp),
            ) {
                CreditItemCard(item)
            }
        }
    }
}

@Composable
fun CreditMessage(
    title: String,
    reason: String,
) {
    // Stacks the title over the reason, with an 8 dp gap, and mutes the reason with the
    // surface-variant text colour.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TitleText(text = title)
        Spacer8()
        DsText(
            text = reason,
            modifier = Modifier.fillMaxWidth().testTag("creditReason"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
fun CreditDetailRow(
    title: String,
    value: String,
    contentDescription: String,
) {
    // contentDescription is used only as the value's test tag, not as an accessibility label. The
    // value fills the remaining width and is end-aligned, so the title sits left and the value
    // sits right.
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(text = title)
        DsText(
            text = value,
            modifier = Modifier.fillMaxWidth().testTag(contentDescription),
            textAlign = TextAlign.End,
        )
    }
}
