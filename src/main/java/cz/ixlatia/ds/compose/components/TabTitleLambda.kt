package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer

internal class TabTitleLambda(private val tabTitle: String, private val dirty: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Masking with 14 passes on only the change bits for the title argument.
			DsText.tabTitleText(tabTitle, null, 0L, null, null, 0, false, 0, 0, composer, dirty and 14, 510)
		}

	}

}
