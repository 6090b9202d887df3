package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.MutableState

/**
 * Stores each index it receives into the given MutableState, replacing the previous selection,
 * just as SelectedTabIndexSetter does.
 */
internal class TabIndexSetterAlt(private val selectedTabIndex: MutableState<Int>) : Function1<Int, Unit> {
	override fun invoke(index: Int) {

		selectedTabIndex.value = index

	}

}
