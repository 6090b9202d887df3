package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class HeaderLambda(
	private val changed: Int,
	private val defaults: Int,
	private val iconId: Int?,
	private val title: String,
	private val subtitle: String
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// The flags go first here, unlike the other restart lambdas, to match the EmptyState
		// parameter order.
		EmptyState(
			updateChangedFlags(changed or 1),
			defaults,
			composer,
			iconId,
			title,
			subtitle
		)
	}

}
