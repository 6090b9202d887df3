package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Renders the title through DsText.titleText via composeWith with dirty masked by 14, or skips to
 * the group end when changed masked with 11 equals 2 while skipping.
 */
internal class TitleLambda(private val title: String, private val dirty: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			composeWith(composer, dirty and 14) { DsText.titleText(title) }
		}

	}

}
