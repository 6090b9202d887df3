package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer

internal class TitleLambda(private val title: String, private val dirty: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Masking with 14 keeps only the change bits for the title text.
			DsText.titleText(title, null, 0L, null, null, 0, false, 0, 0, composer, dirty and 14, 510)
		}

	}

}
