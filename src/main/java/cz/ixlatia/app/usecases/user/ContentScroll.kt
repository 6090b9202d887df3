package cz.ixlatia.app.usecases.user

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet's content scrolled vertically with [state] (the questionnaire's page above its buttons). */
fun Modifier.contentScroll(state: ScrollState): Modifier = verticalScroll(state)

@Composable
fun rememberContentScrollState(): ScrollState = rememberScrollState()
