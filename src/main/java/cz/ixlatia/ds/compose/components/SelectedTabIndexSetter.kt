package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.MutableState

/**
 * Writes each index it receives into the shared MutableState, so readers of that state recompose.
 */
internal class SelectedTabIndexSetter(private val selectedTabIndex: MutableState<Int>) : Function1<Int, Unit> {
	override fun invoke(index: Int) {

		selectedTabIndex.value = index

	}

}
