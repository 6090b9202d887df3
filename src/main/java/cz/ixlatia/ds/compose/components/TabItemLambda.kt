package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TabItemLambda(
	private val tabTitle: String,
	private val tabIndex: Int,
	private val selectedTabIndex: Int,
	private val onTabClick: Function1<Int, Unit>,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// Setting the low bit forces the restarted item to recompose, so a changed
		// selectedTabIndex is redrawn.
		SelectableItem(
			tabTitle,
			tabIndex,
			selectedTabIndex,
			onTabClick,
			composer,
			updateChangedFlags(changed or 1)
		)
	}

}
