/*
 * Text composables for the design system. Each member passes the text, modifier and colour to
 * Material 3 Text, with a style read from the typography composition locals at the point of the
 * call. Only the invoke form also takes a text alignment. The invoke operator and bodyText use the
 * same style, so DsText("a") and DsText.bodyText("a") render alike apart from alignment.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalBodyStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalCaptionStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalSubtitleStyles
import cz.ixlatia.ds.compose.core.TypographyLocals.LocalTitleStyles

/** The design system's text roles, each in its style from the typography locals. */
object DsText {
    /** Plain body text, the role a bare DsText(...) call takes. */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
        // The style is read through .current, so it follows whatever typography the nearest
        // provider of the local sets at this point in the composition.
        Text(text, modifier, color = color, textAlign = textAlign, style = LocalBodyStyles.current.MediumRegular)
    }

    /**
     * A screen title in the toolbar title style.
     */
    @Composable
    fun titleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalTitleStyles.current.Toolbar)
    }

    /**
     * A tab's title in the small subtitle style.
     */
    @Composable
    fun tabTitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalSubtitleStyles.current.Small)
    }

    /** A chip's label. */
    @Composable
    fun labelText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalBodyStyles.current.SmallSemibold)
    }

    /**
     * The same style as invoke, but with no alignment parameter.
     */
    @Composable
    fun bodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalBodyStyles.current.MediumRegular)
    }

    /** A list row's main line. */
    @Composable
    fun text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalBodyStyles.current.MediumSemibold)
    }

    /** A list row's second line. */
    @Composable
    fun subtitle(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalBodyStyles.current.SmallRegular)
    }

    /**
     * Small print in the regular caption style.
     */
    @Composable
    fun caption(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
        Text(text, modifier, color = color, style = LocalCaptionStyles.current.Regular)
    }
}
