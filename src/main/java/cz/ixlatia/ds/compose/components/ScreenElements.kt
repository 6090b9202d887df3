/*
 * Shared Compose building blocks for screens. Screen and BottomSheet both draw ActionButton, a
 * small horizontal bar, above their content. The rest are an empty-state and a loading
 * placeholder, a pull-to-refresh wrapper, a snackbar trigger, a tab strip and a top app bar. Tabs
 * is the only component that keeps its own state, the selected index. Pull-to-refresh and snackbar
 * results are handed back to the caller through callbacks.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.ixlatia.app.usecases.user.applyScreenStyle
import cz.ixlatia.app.usecases.user.rememberScreenStyle
import cz.ixlatia.ds.compose.core.withTestTag

/**
 * Only the top corners are rounded, 16dp each. The Column gets a nested-scroll interop connection
 * so that scrolling inside the content can cooperate with a View-based scrolling parent. The
 * content is placed below ActionButton and stacks vertically inside the Column.
 */
@Composable
fun Screen(
    content: @Composable() () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
    ) {
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            ActionButton()
            content()
        }
    }
}

/**
 * The sheet's own drag handle is replaced by ActionButton. ActionButton is wrapped in a Column
 * because it is a ColumnScope extension and needs that scope to centre itself horizontally.
 * Surface colours come from the current MaterialTheme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        dragHandle = { Column { ActionButton() } },
        content = content,
    )
}

/**
 * image is a drawable resource id. When it is null, no image is drawn and the title and subtitle
 * alone are centred vertically. The test tags let UI tests find each part. The image has a null
 * contentDescription, so accessibility services skip it.
 */
@Composable
fun EmptyState(
    title: String,
    subtitle: String,
    image: Int? = null
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxSize()
            .applyScreenStyle(rememberScreenStyle()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (image != null) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.withTestTag("emptyImage"),
            )
        }
        TitleText(
            text = title,
            modifier = Modifier.withTestTag("emptyTitle"),
            textAlign = TextAlign.Center,
        )
        Spacer8()
        BodyText(
            text = subtitle,
            modifier = Modifier.withTestTag("emptyMessage"),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The Box fills all the space it is given so that the spinner sits in its centre.
 */
@Composable
public fun LoadingIndicator() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Padding is applied before pullToRefresh, so both the gesture area and the indicator sit inside
 * the scaffold padding. The caller owns isRefreshing: it must set it true from onRefresh and back
 * to false when loading ends, or the indicator stays visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PullToRefresh(
    scaffoldPadding: PaddingValues,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    val state = rememberPullToRefreshState()

    Box(
        Modifier
            .padding(scaffoldPadding)
            .pullToRefresh(isRefreshing, state, onRefresh = { onRefresh() }),
    ) {
        content()

        // The indicator is declared after the content, so it is drawn on top of it at the top
        // centre.
        PullToRefreshDefaults.Indicator(
            isRefreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun Snackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    duration: SnackbarDuration = SnackbarDuration.Short,
    actionText: String? = null,
    action: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Side-effect to show a snackbar when the function is called
    // The callbacks are read when the snackbar closes, so the latest ones run.
    val action by rememberUpdatedState(action)
    // Because of these delegates, the effect below does not need the callbacks as keys, and
    // changing them does not restart a snackbar that is already showing.
    val onDismiss by rememberUpdatedState(onDismiss)
    // The effect runs once for each distinct combination of host state, message, actionText and
    // duration, so recomposing with the same values does not show the snackbar again. If a key
    // changes while a snackbar is up, the coroutine is cancelled and neither callback runs.
    LaunchedEffect(snackbarHostState, message, actionText, duration) {
        // showSnackbar suspends until the snackbar closes. The close icon is offered only when an
        // onDismiss handler exists.
        when (
            snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionText,
                withDismissAction = onDismiss != null,
                duration = duration
            )
        ) {
            // A timeout also ends as Dismissed, so onDismiss runs when the snackbar times out as
            // well as when the user closes it.
            SnackbarResult.Dismissed -> {
                onDismiss?.invoke()
            }
            SnackbarResult.ActionPerformed -> action?.invoke()
        }
    }
}

/**
 * An empty tabsData list shows an empty row and no content. getOrNull makes an out-of-range index
 * render nothing instead of throwing.
 */
@Composable
fun Tabs(
    modifier: Modifier,
    isTabsScrollable: Boolean = false,
    tabsData: List<TabData>,
) {

    // remember, not rememberSaveable, so the selection goes back to 0 whenever this leaves
    // composition or the activity is recreated.
    var selectedTabIndex by remember { mutableStateOf(0) }
    val titles = tabsData.map { it.title }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // Conditionally show either a scrollable or fixed TabRow
        if (isTabsScrollable) {
            // A scrollable row lets tabs keep their natural width and scroll horizontally. The
            // fixed row below shares the width equally between tabs, but the items are built the
            // same way in both.
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
            ) {
                titles.forEachIndexed { index, title ->
                    SelectableItem(
                        title = title,
                        index = index,
                        selectedIndex = selectedTabIndex,
                        onClick = { selectedTabIndex = it },
                    )
                }
            }
        } else {
            TabRow(
                selectedTabIndex = selectedTabIndex,
            ) {
                titles.forEachIndexed { index, title ->
                    SelectableItem(
                        title = title,
                        index = index,
                        selectedIndex = selectedTabIndex,
                        onClick = { selectedTabIndex = it },
                    )
                }
            }
        }

        // Display the content for the selected tab
        tabsData.getOrNull(selectedTabIndex)?.content()
    }
}

/**
 * The caller owns the selection. The tab reports only its own index when clicked and is shown as
 * selected when that index equals selectedIndex.
 */
@Composable
fun SelectableItem(
    title: String,
    index: Int,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    Tab(
        selected = index == selectedIndex,
        onClick = { onClick(index) },
        text = { Text(title) },
        selectedContentColor = MaterialTheme.colorScheme.primary,
        unselectedContentColor = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * The function shares its name with the Material3 one, so the inner call uses the fully qualified
 * name to avoid calling itself. With a null navController the icon still shows, but clicking it
 * does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    iconType: ToolbarIconType = ToolbarIconType.BACK,
    elevation: Dp = 4.dp,
    navController: NavController?,
    actions: List<ToolbarAction> = emptyList(),
) {
    // The Surface supplies the shadow elevation and the LocalContentColor that the title text
    // reads.
    Surface(
        shadowElevation = elevation,
    ) {
        androidx.compose.material3.TopAppBar(
            title = { Text(title, color = LocalContentColor.current) },
            navigationIcon = {
                when (iconType) {
                    ToolbarIconType.CLOSE -> {
                        // The popBackStack result is ignored, so at the root of the back stack the
                        // click has no visible effect.
                        IconButton(onClick = { navController?.popBackStack() }) {
                            Icon(Icons.Default.Close, contentDescription = "Close")
                        }
                    }

                    ToolbarIconType.BACK -> {
                        IconButton(onClick = { navController?.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    }

                    // NONE leaves the navigation slot empty, so the title moves to the start.
                    ToolbarIconType.NONE -> {
                        // Do nothing
                    }
                }
            },
            actions = {
                actions.forEach { action ->
                    IconButton(onClick = action.onClick) {
                        // Action icons appear in list order, each firing its own onClick.
                        Icon(imageVector = action.icon, contentDescription = action.contentDescription)
                    }
                }
            }
        )
    }
}

/**
 * This is a purely visual bar with no click handling. Padding comes before size, so the layout
 * takes 8 + 4 + 16 = 28dp of height. Background comes after size, so only the 48×4dp bar is
 * coloured. align needs ColumnScope, which is why every caller puts it inside a Column.
 */
@Composable
fun ColumnScope.ActionButton() {
    Box(
        Modifier
            .applyScreenStyle(rememberScreenStyle())
            .padding(
                top = 8.dp,
                bottom = 16.dp,
            )
            .size(
                width = 48.dp,
                height = 4.dp,
            )
            .align(Alignment.CenterHorizontally)
            .background(
                color = MaterialTheme.colorScheme.outline,
                shape = MaterialTheme.shapes.medium,
            )
    )
}
