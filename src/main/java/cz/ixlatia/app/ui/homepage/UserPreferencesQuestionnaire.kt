/*
 * Shows the user-preferences questionnaire as an overlay screen whose state comes from
 * UserPreferencesQuestionnaireViewModel. QuestionnaireOverlay collects that state, reacts to its
 * close and error events, and shows either a loading indicator or QuestionnaireOverlayContent. The
 * content lists one PreferenceSection per questionnaire entry, each rendering its options as
 * OptionChip items, with BottomButtons laid over the bottom of the list. Option taps and submit go
 * up through callbacks and are not handled here, while closing pops the NavController back stack
 * from a coroutine launched on the composition's scope.
 */
package cz.ixlatia.app.ui.homepage

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.sezamo.app.R
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireUiState
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.SessionState.current as proxyUrl
import cz.ixlatia.ds.compose.components.ButtonWithIcon
import cz.ixlatia.ds.compose.components.ComponentSize
import cz.ixlatia.ds.compose.components.FilterChip
import cz.ixlatia.ds.compose.components.OutlinedButtonWithIcon
import cz.ixlatia.ds.compose.components.DsText.subtitle as DsSubtitle
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.MediumSpacer as Spacer16
import cz.ixlatia.ds.compose.components.Spacer2
import cz.ixlatia.ds.compose.components.TinySpacer as Spacer4
import cz.ixlatia.ds.compose.components.Spacer8
import cz.ixlatia.ds.compose.core.withContentDescription
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Close and apply bar aligned to the bottom of the enclosing Box, so it is drawn over the list;
 * the 0.8 alpha surface background lets list content show faintly beneath it.
 */
@Composable
private fun BoxScope.BottomButtons(
    onSubmitQuestionnaireClick: () -> Unit,
    onCloseClick: () -> Unit,
    isSubmitQuestionnaireLoading: Boolean
) {
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f))
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        val cancelString = stringResource(R.string.bt_close)
        OutlinedButtonWithIcon(
            onClick = { onCloseClick() },
            buttonHeight = ComponentSize.Large,
            text = cancelString,
            modifier = Modifier.withContentDescription("btnClose")
        )
        Spacer8()
        // While submission is loading, a spinner replaces the apply button, so it cannot be tapped
        // again; the close button stays available.
        if (!isSubmitQuestionnaireLoading) {
            val applyString = stringResource(R.string.sort_apply)
            ButtonWithIcon(
                onClick = { onSubmitQuestionnaireClick() },
                buttonHeight = ComponentSize.Large,
                text = applyString,
                modifier = Modifier.fillMaxWidth().withContentDescription("btnApply")

            )
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Filter chip for one option whose leading icon is drawn only when iconPath is non-null; the icon
 * is tinted primary when selected and onSurface otherwise.
 */
@Composable
fun OptionChip(
    isSelected: Boolean,
    text: String,
    iconPath: String?,
    onClick: () -> Unit
) {
    FilterChip(
        isSelected,
        text, {
            // With a proxy value P, the URL is P with ImageSize.ICON.query and then iconPath
            // appended as path segments; appendPath encodes each segment, so a slash inside
            // iconPath is escaped and does not start a new segment. Without a proxy, iconPath is
            // used as given.
            iconPath?.let {
                // Route the icon through the image proxy when one is configured
                val builtIconUrl = proxyUrl?.let { proxy ->
                    Uri.parse(proxy)
                        .buildUpon()
                        .appendPath(ImageSize.ICON.query)
                        .appendPath(iconPath)
                        .build()
                        .toString()
                } ?: iconPath
                val circleColor = if (isSelected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }

                val currentColorFilter = ColorFilter.tint(circleColor)
                AsyncImage(
                    model = builtIconUrl,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = currentColorFilter,
                )
            }
        }, onClick
    )
}

/**
 * Title header on top, then a Box that stacks the bottom buttons over the scrollable list of
 * sections.
 */
@Composable
private fun QuestionnaireOverlayContent(
    uiState: UserPreferencesQuestionnaireUiState,
    onOptionClick: (String, String) -> Unit,
    onSubmitQuestionnaireClick: () -> Unit,
    navController: NavController,
    coroutineScope: CoroutineScope
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withContentDescription("QuestionnaireOverlayContent")
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            DsText(
                text = stringResource(R.string.homepage_preferences_title),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer2()
        }
        Box(
            modifier = Modifier.fillMaxSize()
        )
        {
            LazyColumn {
                item { Spacer8() }
                // Items are keyed by each entry's type, so types must be unique within the
                // questionnaire, because LazyColumn throws on duplicate keys.
                items(uiState.questionnaire, key = { it.type }) { data ->
                    PreferenceSection(data, onOptionClick)
                }
                // Trailing spacer after the last section; the button bar is drawn over the bottom
                // edge of this list.
                item { Spacer16() }
            }

            // With no entries, no buttons are shown, leaving only the title and an empty list.
            if (uiState.questionnaire.isNotEmpty()) {
                // The close button pops the back stack the same way the view model's close event
                // does.
                BottomButtons(
                    onSubmitQuestionnaireClick,
                    { coroutineScope.launch { navController.popBackStack() } },
                    uiState.isSubmitQuestionnaireLoading
                )
            }
        }
    }
}

/**
 * The view model defaults to the Koin-provided instance; both the close and error events arrive
 * through its uiState.
 */
@Composable
fun QuestionnaireOverlay(
    onOptionClick: (String, String) -> Unit,
    onSubmitQuestionnaireClick: () -> Unit,
    onError:(UiError)->Unit,
    navController: NavController,
    viewModel: UserPreferencesQuestionnaireViewModel = koinViewModel()
) {
    // The state is collected as Compose state, so each new UiState recomposes this function and
    // re-runs the event checks below.
    val uiState by viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Close event: popBackStack is launched on the remembered scope and is not called directly
    // during composition.
    uiState.closeQuestionnaireOverlay?.handleComposable {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
    // Error event: the UiError is handed to the caller's onError.
    uiState.error?.handleComposable {
        onError(it)
    }

    // isLoading takes precedence, so the content, buttons included, appears only after loading is
    // finished.
    if (uiState.isLoading) {
        LoadingIndicator()
    } else {
        QuestionnaireOverlayContent(
            uiState,
            onOptionClick,
            onSubmitQuestionnaireClick,
            navController,
            coroutineScope
        )
    }
}

/**
 * One questionnaire entry: its title followed by its options, wrapping onto further rows as
 * needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PreferenceSection(
    data: UserPreferencesData,
    onOptionClick: (String, String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Spacer8()
        DsSubtitle(
            text = data.title
        )
        Spacer4()
        // An option is selected only when its answer is exactly 1; any other value shows it
        // unselected. A tap reports the entry's type together with the option's question string,
        // and the caller decides what update follows.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                data.options.forEach { option ->
                    OptionChip(
                        isSelected = option.answer == 1,
                        text = option.title,
                        iconPath = option.iconPath,
                        onClick = { onOptionClick(data.type, option.question) }
                    )
                }
            }
        )
    }
}
