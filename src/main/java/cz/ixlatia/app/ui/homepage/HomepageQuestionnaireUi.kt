/*
 * Shows a questionnaire of user preferences in a sheet, one question per page. QuestionnaireSheet
 * collects the view model state and passes any error to onError. Until questions exist, it shows a
 * fixed-height placeholder, with a loader while loading, and then hands the state to
 * QuestionnairePager. Pages change only through QuestionnaireNavButtons. Next submits the current
 * question and either advances or pops the back stack. Checkbox taps leave through onOptionClick,
 * and a ticked option shows only when a new state with that option's answer set to 1 arrives.
 */
package cz.ixlatia.app.ui.homepage

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.sezamo.app.R
import cz.ixlatia.app.usecases.user.contentScroll
import cz.ixlatia.app.usecases.user.rememberContentScrollState
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireUiState
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.SessionState
import cz.ixlatia.ds.compose.components.ButtonWithIcon
import cz.ixlatia.ds.compose.components.LabeledCheckbox
import cz.ixlatia.ds.compose.components.OutlinedButtonWithIcon
import cz.ixlatia.ds.compose.components.PagerIndicator as IxlatiaHorizontalPagerIndicator
import cz.ixlatia.ds.compose.components.LoadingIndicator as IxlatiaLoader
import cz.ixlatia.ds.compose.components.SectionSpacer
import cz.ixlatia.ds.compose.components.MediumSpacer as Spacer16dp
import cz.ixlatia.ds.compose.components.SmallSpacer as Spacer8dp
import cz.ixlatia.ds.compose.components.BodyText as TextBodyText1Regular
import cz.ixlatia.ds.compose.components.TitleText as TextH3
import cz.ixlatia.ds.compose.core.ColorPalette
import cz.ixlatia.ds.compose.core.withTestTag as testIdentifier
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The viewModel parameter defaults to an instance resolved by Koin, so callers usually pass only
 * the callbacks, the start page and the NavController.
 */
@Composable
internal fun QuestionnaireSheet(
    onQuestionSubmitClick: (UserPreferencesData?) -> Unit,
    onOptionClick: (String, String) -> Unit,
    onError: (UiError) -> Unit,
    initItemPosition: Int,
    navController: NavController,
    viewModel: UserPreferencesQuestionnaireViewModel = koinViewModel()
) {
    val uiState by viewModel.state.collectAsState()
    // When the state carries an error, it goes through handleComposable to onError; a null error
    // skips this step entirely.
    uiState.error?.handleComposable { onError(it) }

    when {
        // If loading has finished but the list is empty, the box stays blank instead of showing
        // the pager. This keeps the pager's questions[page] lookup and its size - 1 checks from
        // running on zero questions.
        uiState.isLoading || uiState.questions.isEmpty() -> {
            Box(
                modifier = Modifier
                    .contentScroll(rememberContentScrollState())
                    .fillMaxWidth()
                    .height(450.dp)
            ) {
                if (uiState.isLoading) {
                    IxlatiaLoader()
                }
            }
        }

        else -> {
            QuestionnairePager(
                uiState = uiState,
                onQuestionSubmitClick = onQuestionSubmitClick,
                onOptionClick = onOptionClick,
                initItemPosition = initItemPosition,
                navController = navController
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuestionnairePager(
    uiState: UserPreferencesQuestionnaireUiState,
    onQuestionSubmitClick: (UserPreferencesData?) -> Unit,
    onOptionClick: (String, String) -> Unit,
    initItemPosition: Int,
    navController: NavController
) {
    // The page count is read from a lambda, so it follows the current list size. For example,
    // initItemPosition 2 with five questions opens on the third question.
    val pagerState = rememberPagerState(initialPage = initItemPosition) { uiState.questions.size }
    val coroutineScope = rememberCoroutineScope()

    Box(modifier = Modifier.testIdentifier("questionnaireBottomSheetContent")) {
        // Swiping is turned off, so the user cannot skip a question without going through the Next
        // or Back buttons.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            PreferenceQuestion(
                data = uiState.questions[page],
                onOptionClick = onOptionClick
            )
        }
        // This column is drawn over the bottom of the pager at 90 percent opacity.
        // PreferenceQuestion's 100dp bottom padding lets its last options scroll clear of this
        // overlay.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.9f))
        ) {
            Spacer8dp()

            IxlatiaHorizontalPagerIndicator(
                count = uiState.questions.size,
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            SectionSpacer()

            // getOrNull yields null if currentPage falls outside the list, for example when the
            // list shrinks after the pager opened.
            val data = uiState.questions.getOrNull(pagerState.currentPage)

            // A question counts as filled only when at least one option has answer == 1. A null
            // question or null options gives false.
            val isQuestionFilled = data?.options?.any { it.answer == 1 } == true
            val isFirstPage = pagerState.currentPage == 0
            // With four questions, isLastPage is true only on page 3.
            val isLastPage = pagerState.currentPage == uiState.questions.size - 1

            QuestionnaireNavButtons(
                isQuestionFilled = isQuestionFilled,
                isFirstPage = isFirstPage,
                isLastPage = isLastPage,
                onNextButtonClick = {
                    coroutineScope.launch {
                        // The current question is submitted before any scrolling starts. The page
                        // index is read when the coroutine runs, so the question submitted is the
                        // one shown at that moment, or null if the index is out of range.
                        onQuestionSubmitClick(uiState.questions.getOrNull(pagerState.currentPage))
                        // On every page but the last, Next scrolls forward one page. On the last
                        // page, for example page 3 of 4, it pops the navigation back stack
                        // instead.
                        if (pagerState.currentPage < uiState.questions.size - 1) {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        } else {
                            navController.popBackStack()
                        }
                    }
                },
                onBackButtonClick = {
                    coroutineScope.launch {
                        // The Back button is hidden on page 0, so in normal use the target page is
                        // never negative.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            )
        }
    }
}

@Composable
fun PreferenceQuestion(
    data: UserPreferencesData,
    onOptionClick: (String, String) -> Unit
) {
    Column(
        Modifier
            .contentScroll(rememberContentScrollState())
            .padding(horizontal = 24.dp)
            .padding(top = 8.dp, bottom = 100.dp)
    ) {
        // Prefer the proxied list-size image when a proxy is configured
        val image = data.image
        // SessionState.current is used as a base URL here. When both it and the image are present,
        // the model becomes base/<LIST size query>/<image>. appendPath encodes each segment, so
        // slashes inside the image value are escaped rather than treated as path separators.
        val proxyUrl = SessionState.current
        val proxiedImage = if (proxyUrl != null && image != null) {
            Uri.parse(proxyUrl)
                .buildUpon()
                .appendPath(ImageSize.LIST.query)
                .appendPath(image)
                .build()
                .toString()
        } else {
            null
        }

        // Without a proxied URL, the raw image value is loaded directly. If the image is null, the
        // model is null too.
        AsyncImage(
            model = proxiedImage ?: data.image,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .size(64.dp),
            alignment = Alignment.Center
        )

        Spacer16dp()

        TextH3(
            text = data.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer8dp()
        TextBodyText1Regular(
            text = stringResource(R.string.homepage_preferences_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer8dp()

        // The checked state comes only from answer == 1. The new checked value is ignored; each
        // tap sends the question type and the option's question key, so the box changes only once
        // the caller's state updates.
        data.options.forEach { option ->
            LabeledCheckbox(
                text = option.title,
                isChecked = option.answer == 1,
                onCheckedChange = { onOptionClick(data.type, option.question) }
            )
        }
    }
}

@Composable
fun QuestionnaireNavButtons(
    isQuestionFilled: Boolean,
    isFirstPage: Boolean,
    isLastPage: Boolean,
    onNextButtonClick: () -> Unit = {},
    onBackButtonClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp)
    ) {
        // Back is hidden on the first page and fades and expands in when the user leaves it.
        AnimatedVisibility(
            visible = !isFirstPage,
            enter = fadeIn() + expandHorizontally()
        ) {
            OutlinedButtonWithIcon(
                text = stringResource(R.string.button_back),
                onClick = onBackButtonClick,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testIdentifier("btnBack"),
            )
        }

        // A filled question gets the primary button, labelled finish on the last page and continue
        // otherwise. An unfilled one gets the outlined "none" button, which calls the same
        // onNextButtonClick, so a question can be submitted with no option chosen.
        if (isQuestionFilled) {
            ButtonWithIcon(
                text = stringResource(
                    if (isLastPage) R.string.tutorial_button_finish
                    else R.string.button_continue
                ),
                onClick = onNextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testIdentifier("custProfileSetupSend"),
            )
        } else {
            OutlinedButtonWithIcon(
                text = stringResource(R.string.homepage_preferences_submit_button_none),
                onClick = onNextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testIdentifier("custProfileSetupNone"),
                textColor = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
