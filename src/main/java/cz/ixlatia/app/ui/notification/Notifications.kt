/*
 * Builds a notifications screen in Jetpack Compose. NotificationsRoute collects the view model's
 * state, sets up a Scaffold with a top bar and a snackbar host, and passes that state and the
 * caller's refresh and click callbacks to NotificationsContent. NotificationsContent picks between
 * a first-load indicator, an empty state and NotificationList, all inside a pull-to-refresh
 * container. Each row reports its id, link and clicked flag upward through the same three-argument
 * callback, and nothing in these functions changes state on a click.
 */
package cz.ixlatia.app.ui.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sezamo.app.R.string
import cz.ixlatia.app.vm.notification.NotificationUiState
import cz.ixlatia.app.vm.notification.NotificationViewModel
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.EmptyState
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.PullToRefresh
import cz.ixlatia.ds.compose.components.Spacers
import cz.ixlatia.ds.compose.core.ColorPalette
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalBodyStyles
import cz.ixlatia.ds.compose.core.AppTheme
import cz.ixlatia.ds.compose.core.withContentDescription
import cz.ixlatia.framework.consumeAndShowSnackbar
import org.koin.androidx.compose.koinViewModel

/**
 * Draws an 8 dp circle in the secondary colour, shown only on rows that have not been clicked.
 */
@Composable
fun BadgeImage() {
    Box(
        modifier = Modifier
            .padding(top = 6.dp)
            .size(8.dp)
            .background(color = ColorPalette.Secondary, shape = CircleShape)
            .withContentDescription("imgBadge")
    )
}

@Composable
fun NotificationsContent(
    scaffoldPadding: PaddingValues,
    state: NotificationUiState,
    onRefresh: () -> Unit,
    onNotificationClick: (notificationId: Long, actionValue: String?, isNotificationClicked: Boolean) -> Unit
) {
    // The pull indicator spins only while reloading a list that already exists. For example,
    // isLoading true with notifications null gives false here, so the first load shows
    // LoadingIndicator instead.
    PullToRefresh(
        scaffoldPadding = scaffoldPadding,
        isRefreshing = state.isLoading && state.notifications != null,
        onRefresh = { onRefresh() }
    ) {
        // A null list means no data has arrived yet, which is different from an empty list.
        if (state.isLoading && state.notifications == null) {
            LoadingIndicator()
        }

        // While notifications is null, nothing besides the indicator is drawn. An empty list shows
        // EmptyState, and one or more items show the list.
        state.notifications?.let { notifications ->
            when (notifications.isEmpty()) {
                true -> EmptyState(
                    title = stringResource(string.notifications_empty_title),
                    subtitle = stringResource(string.notifications_empty_description)
                )
                else -> NotificationList(
                    notifications = notifications,
                    onNotificationClick = onNotificationClick
                )
            }
        }
    }
}

@Composable
fun NotificationListItem(
    item: NotificationItem,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp)
    ) {
        // Unclicked rows get the badge followed by the narrow spacer. Clicked rows skip the badge
        // and get the wide spacer.
        if (!item.clicked) {
            BadgeImage()
        }
        if (item.clicked) {
            Spacers.HorizontalWide()
        } else {
            Spacers.Horizontal()
        }
        Column {
            Row {
                // Unclicked titles are bold and clicked ones are regular, so the clicked flag sets
                // the weight of the title as well as the badge.
                val textStyle = if (item.clicked) LocalBodyStyles.current.SmallRegular else LocalBodyStyles.current.SmallBold
                // Weight 1f makes the title take all width left over after the date, which keeps
                // the date at the row's end.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(end = 16.dp)
                        .withContentDescription("txtNotificationTitle"),
                    style = textStyle
                )
                DsText(
                    text = item.createdAt,
                    modifier = Modifier.withContentDescription("txtCreatedAt"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacers.Vertical()
            DsText(
                text = item.text,
                modifier = Modifier.withContentDescription("txtNotificationMessage"),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun NotificationList(
    notifications: List<NotificationItem>,
    onNotificationClick: (notificationId: Long, actionValue: String?, isNotificationClicked: Boolean) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().withContentDescription("recyclerNotifications"),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // Keying by id keeps each row's identity stable when a refresh reorders the list.
        // LazyColumn rejects duplicate keys, so ids must be unique within one list.
        items(
            items = notifications,
            key = { it.id }
        ) { item ->
            NotificationListItem(
                item = item,
                onClick = { onNotificationClick(item.id, item.link, item.clicked) }
            )
        }
    }
}

@Composable
fun NotificationsRoute(
    viewModel: NotificationViewModel = koinViewModel(),
    onRefresh: () -> Unit,
    onNotificationClick: (notificationId: Long, actionValue: String?, isNotificationClicked: Boolean) -> Unit,
    navController: NavController
) {
    // collectAsState recomposes this route on each new state, and .value reads the current
    // snapshot.
    val state = viewModel.state.collectAsState().value
    // remember keeps one SnackbarHostState across recompositions, so a snackbar in progress is not
    // lost.
    val snackbarHostState = remember { SnackbarHostState() }

    AppTheme {
        Scaffold(
            topBar = {
                NotificationNavigationContent(navController)
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            content = { scaffoldPadding ->
                NotificationsContent(
                    scaffoldPadding = scaffoldPadding,
                    state = state,
                    onRefresh = onRefresh,
                    onNotificationClick = onNotificationClick,
                )
            }
        )
        // This runs during composition, so it is called again on every recomposition while
        // state.error stays non-null.
        state.error?.let { ui_error ->
            ui_error.consumeAndShowSnackbar(
                snackbarHostState = snackbarHostState
            )
        }
    }
}
