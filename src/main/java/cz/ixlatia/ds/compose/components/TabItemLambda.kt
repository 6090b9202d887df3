package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Adapts SelectableItem for one tab to a (Composer, Int) function, passing the tab's title, its
 * index, the selected index and the click callback, with the stored changed value's bit 1 set.
 */
internal class TabItemLambda(
	private val tabTitle: String,
	private val tabIndex: Int,
	private val selectedTabIndex: Int,
	private val onTabClick: Function1<Int, Unit>,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changedFlags: Int) {
		composeWith(composer, changed or 1) {
			SelectableItem(
				tabTitle,
				tabIndex,
				selectedTabIndex,
				onTabClick
			)
		}
	}

}
