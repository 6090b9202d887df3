package cz.ixlatia.app.ui.profile.orderHistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cz.ixlatia.app.vm.order.OrderListViewModel.OrderListUiState
import cz.ixlatia.ds.compose.core.composeWith

class OrderHistoryBodyContent(
    private val state: OrderListUiState, 
    
    private val clickListener: OrderHistoryListener, 
    
    private val dirty: Int
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * When i2 has none of bits 1–3 set, the padding is compared here, adding 4 if it changed and 2
     * otherwise.
     */
    override fun invoke(
        paddingValues: PaddingValues, 
        composer: Composer, 
        i2: Int
    ) {
        // Record whether the padding changed, then skip recomposition when nothing did
        if ((if (i2 and 14 == 0) i2 or (if (composer.changed(paddingValues)) 4 else 2) else i2) and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer, 0) { OrderTabs(Modifier.padding(paddingValues), state, clickListener) }
        }
    }
}
