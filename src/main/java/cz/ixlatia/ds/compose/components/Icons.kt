/*
 * Three wrappers draw a drawable resource through Material 3 Icon and differ only in tint: the
 * theme's onSurface color, the theme's outline color, or a color given by the caller. The content
 * description defaults to null and the modifier to an empty Modifier.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * icon must be a resource id that painterResource can load; a null description leaves the icon
 * without a spoken label.
 */
@Composable
fun ResourceIcon(
	icon: Int,
	contentDescription: String? = null,
	modifier: Modifier = Modifier
) {
	Icon(
		painter = painterResource(icon),
		contentDescription = contentDescription,
		modifier = modifier,
		tint = MaterialTheme.colorScheme.onSurface
	)
}

@Composable
fun ResourceIconVariant(
	icon: Int,
	contentDescription: String? = null,
	modifier: Modifier = Modifier
) {
	Icon(
		painter = painterResource(icon),
		contentDescription = contentDescription,
		modifier = modifier,
		tint = MaterialTheme.colorScheme.outline
	)
}

@Composable
fun TintedResourceIcon(
	icon: Int,
	tint: Color,
	contentDescription: String? = null,
	modifier: Modifier = Modifier
) {
	Icon(
		painter = painterResource(icon),
		contentDescription = contentDescription,
		modifier = modifier,
		tint = tint
	)
}
