package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalBodyStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalTitleStyles

/** A title in the design system's small title style. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
    Text(text, modifier, color = color, textAlign = textAlign, style = LocalTitleStyles.current.Small)
}

/** Body copy in the design system's medium regular style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
    Text(text, modifier, color = color, textAlign = textAlign, style = LocalBodyStyles.current.MediumRegular)
}

/** Body copy with styled spans (bold parts), in the same style as [BodyText]. */
@Composable
fun AnnotatedBodyText(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text, modifier, color = color, style = LocalBodyStyles.current.MediumRegular)
}

/** Button labels: each button height has its own semibold body size. */
@Composable
fun SmallButtonText(text: String, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    ButtonText(text, color, textAlign, LocalBodyStyles.current.SmallSemibold)

@Composable
fun MediumButtonText(text: String, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    ButtonText(text, color, textAlign, LocalBodyStyles.current.MediumSemibold)

@Composable
fun LargeButtonText(text: String, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    ButtonText(text, color, textAlign, LocalBodyStyles.current.LargeSemibold)

@Composable
private fun ButtonText(text: String, color: Color, textAlign: TextAlign?, style: TextStyle) {
    Text(text, color = color, textAlign = textAlign, style = style)
}

/** An 8dp gap in either direction. */
@Composable
fun Spacer8() {
    Spacer(Modifier.size(8.dp))
}

/** A 2dp gap in either direction (below the questionnaire's title). */
@Composable
fun Spacer2() {
    Spacer(Modifier.size(2.dp))
}

/** A 12dp gap in either direction (above the preferences description). */
@Composable
fun Spacer12() {
    Spacer(Modifier.size(12.dp))
}
