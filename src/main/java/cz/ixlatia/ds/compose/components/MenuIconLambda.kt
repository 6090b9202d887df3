/*
 * Draws the icon held by the given ResponseCodes value, described as "Menu". It skips to the group
 * end instead when changed masked with 11 equals 2 and the composer is skipping.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class MenuIconLambda(private val iconType: ResponseCodes) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			Icon(
				iconType.icon,
				"Menu",
				null,
				Color(0L),
				composer,
				48,
				12
			)
		}
	}
}
