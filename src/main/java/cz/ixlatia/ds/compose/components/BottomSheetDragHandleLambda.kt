/*
 * Adapts the ActionButton of the held ColumnScope to a (Composer, Int) function, passing
 * composeWith the stored changed value with bit 1 set.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

internal class BottomSheetDragHandleLambda(
	private val scope: ColumnScope,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changedFlags: Int) {
		composeWith(composer, changed or 1) {
			scope.ActionButton()
		}
	}

}
