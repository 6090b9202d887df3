/*
 * Material 3 button wrappers that share one corner shape and take their height from a
 * ComponentSize value. ButtonWithIcon, OutlinedButtonWithIcon and PlainButton render their label
 * through ButtonContent. Every button with an icon sizes it with heightFor. Both helpers choose by
 * the size's ordinal, so the declaration order of ComponentSize fixes which text style and icon
 * size each height gets. The outlined variants use surface and onSurface colors and drop their
 * border when disabled.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cz.ixlatia.ds.compose.core.AppShapes

@Composable
public fun ButtonWithIcon(
	onClick: () -> Unit,
	text: String,
	textColor: Color = Color.Unspecified,
	enabled: Boolean = true,
	iconId: Int? = null,
	buttonHeight: ComponentSize = ComponentSize.Medium,
	modifier: Modifier = Modifier
) {
	val elevation = ButtonDefaults.buttonElevation()
	// Content padding switches to the icon variant only when an icon id is given, so text-only
	// buttons keep the standard padding.
	Button(
		onClick = onClick,
		modifier = modifier.height(buttonHeight.height.dp),
		enabled = enabled,
		shape = AppShapes.cornerShape,
		elevation = elevation,
		contentPadding = if (iconId != null)
			ButtonDefaults.ButtonWithIconContentPadding
		else
			ButtonDefaults.ContentPadding
	) {
		// The icon's size comes from heightFor rather than the button's height value, so a larger
		// height value alone does not enlarge the icon.
		if (iconId != null) {
			Icon(
				painter = painterResource(iconId),
				contentDescription = "",
				modifier = Modifier.size(heightFor(buttonHeight))
			)
			// This gap only exists when an icon is drawn; the label then follows it inside the
			// button's row.
			Spacer(Modifier.size(ButtonDefaults.IconSpacing))
		}
		ButtonContent(buttonHeight, text, textColor)
	}
}

@Composable
public fun OutlinedButtonWithIcon(
	onClick: () -> Unit,
	text: String,
	textColor: Color = Color.Unspecified,
	enabled: Boolean = true,
	iconId: Int? = null,
	buttonHeight: ComponentSize = ComponentSize.Medium,
	modifier: Modifier = Modifier
) {
	val elevation = ButtonDefaults.buttonElevation()
	val contentPadding = if (iconId != null)
		ButtonDefaults.ButtonWithIconContentPadding
	else
		ButtonDefaults.ContentPadding
	// The border is only drawn while the button is enabled
	val border = if (enabled) {
		BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.outline))
	} else {
		null
	}
	// A filled Button is given surface and onSurface colors so that, with the border above, it
	// reads as an outlined button while keeping elevation.
	val colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.onSurface)
	Button(
		onClick = onClick,
		modifier = modifier.height(buttonHeight.height.dp),
		enabled = enabled,
		shape = AppShapes.cornerShape,
		colors = colors,
		elevation = elevation,
		border = border,
		contentPadding = contentPadding
	) {
		if (iconId != null) {
			Icon(
				painter = painterResource(iconId),
				contentDescription = "",
				modifier = Modifier.size(heightFor(buttonHeight))
			)
			Spacer(Modifier.size(ButtonDefaults.IconSpacing))
		}
		ButtonContent(buttonHeight, text, textColor)
	}
}

@Composable
public fun IconOnlyButton(
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
	enabled: Boolean = true,
	iconId: Int,
	buttonHeight: ComponentSize = ComponentSize.Medium
) {
	// size() sets both width and height to the height value, giving a square button; a height of
	// 40 yields a 40 by 40 dp box.
	val buttonModifier = modifier.size(buttonHeight.height.dp)
	// The border is only drawn while the button is enabled
	val border = if (enabled) {
		BorderStroke(1.dp, SolidColor(MaterialTheme.colorScheme.outline))
	} else {
		null
	}
	// Filled icon-button colors are passed to OutlinedIconButton so the square keeps a
	// surface-colored fill behind its border.
	val colors = IconButtonDefaults.filledIconButtonColors(
		containerColor = MaterialTheme.colorScheme.surface,
		contentColor = MaterialTheme.colorScheme.onSurface
	)
	OutlinedIconButton(
		onClick = onClick,
		modifier = buttonModifier,
		enabled = enabled,
		shape = AppShapes.cornerShape,
		colors = colors,
		border = border
	) {
		Icon(
			painter = painterResource(iconId),
			contentDescription = "",
			modifier = Modifier.size(heightFor(buttonHeight))
		)
	}
}

@Composable
public fun ButtonContent(buttonHeight: ComponentSize, text: String, color: Color) {
	// The text style follows the button height
	when (buttonHeight.ordinal) {
		// Ordinal 0 picks the small text style, 1 the medium and 2 the large; any ordinal outside
		// 0 to 2 throws during composition.
		0 -> SmallButtonText(text, color = color, textAlign = TextAlign.Center)
		1 -> MediumButtonText(text, color = color, textAlign = TextAlign.Center)
		2 -> LargeButtonText(text, color = color, textAlign = TextAlign.Center)
		else -> throw NoWhenBranchMatchedException()
	}
}

// Icon size for the given button height
public fun heightFor(buttonHeight: ComponentSize): Dp =
	when (buttonHeight.ordinal) {
		// For example, ordinal 0 gives a 16 dp icon, while ordinals 1 and 2 both give 24 dp; other
		// ordinals throw.
		0 -> 16.dp
		1, 2 -> 24.dp
		else -> throw NoWhenBranchMatchedException()
	}

/** A borderless text button (dismissing actions such as Cancel). */
@Composable
public fun PlainButton(
	onClick: () -> Unit,
	text: String,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	buttonHeight: ComponentSize = ComponentSize.Medium
) {
	// Unlike the other buttons, this one takes no icon.
	TextButton(
		onClick = onClick,
		modifier = modifier.height(buttonHeight.height.dp),
		enabled = enabled,
		shape = AppShapes.cornerShape
	) {
		// The label is always drawn in the theme's primary color, since this button has no text
		// color parameter.
		ButtonContent(buttonHeight, text, MaterialTheme.colorScheme.primary)
	}
}
