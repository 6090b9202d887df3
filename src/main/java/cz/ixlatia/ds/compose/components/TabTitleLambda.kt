package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Renders the title through DsText.tabTitleText via composeWith, passing dirty masked with 14.
 * When changed masked with 11 equals 2 and the composer is skipping, it skips to the group end.
 */
internal class TabTitleLambda(private val tabTitle: String, private val dirty: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			composeWith(composer, dirty and 14) { DsText.tabTitleText(tabTitle) }
		}

	}

}
