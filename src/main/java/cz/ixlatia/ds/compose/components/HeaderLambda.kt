/*
 * Adapts EmptyState to a (Composer, Int) function, composing it with the stored title, subtitle
 * and optional icon id through composeWith, with the stored changed value's bit 1 set.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

internal class HeaderLambda(
	private val changed: Int,
	private val defaults: Int,
	private val iconId: Int?,
	private val title: String,
	private val subtitle: String
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changedFlags: Int) {
		composeWith(composer, changed or 1) {
			EmptyState(
				title,
				subtitle,
				iconId
			)
		}
	}

}
