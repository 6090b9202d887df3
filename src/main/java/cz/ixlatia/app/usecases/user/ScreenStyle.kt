package cz.ixlatia.app.usecases.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The look that screen elements take on top of their own modifiers; the default adds nothing. */
class ScreenStyle(val modifier: Modifier = Modifier)

@Composable
fun rememberScreenStyle(): ScreenStyle = remember { ScreenStyle() }

fun Modifier.applyScreenStyle(style: ScreenStyle): Modifier = this.then(style.modifier)
