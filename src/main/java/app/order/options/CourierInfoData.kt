/*
 * Holds courier options such as note, tip and do-not-call; the empty constructor yields nulls,
 * false flags and no tips.
 */
package app.order.options

import androidx.compose.foundation.layout.t1_2

import cz.ixlatia.app.config.Tip

data class CourierInfoData(
	val note: String?,
	val selectedTip: Tip?,
	val doNotCall: Boolean,
	val tipAllowed: Boolean,
	val availableTips: List<Tip>
) : t1_2() {
	constructor(): this(null, null, false, false, emptyList())
}
