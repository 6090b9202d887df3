/*
 * Composable content that draws one DetailRow from the stored icon, key and value.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

class InfoRowContent(
    private val changed: Int,
    private val defaultBits: Int,
    private val icon: Int?,
    private val key: String,
    private val value: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed value is passed on with its lowest
        // bit set, e.g. 4 becomes 5.
        composeWith(composer, changed or 1) { DetailRow(icon, key, value) }
    }
}
