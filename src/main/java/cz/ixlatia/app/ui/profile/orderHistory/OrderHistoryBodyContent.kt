package cz.ixlatia.app.ui.profile.orderHistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cz.ixlatia.app.vm.order.OrderListViewModel.OrderListUiState
import kotlin.jvm.internal.Lambda

class OrderHistoryBodyContent(
    private val state: OrderListUiState, 
    
    private val clickListener: OrderHistoryListener, 
    
    private val dirty: Int
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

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
            // dirty is shifted up three bits and masked to 896, then 64 is added: dirty 48 gives
            // 448.
            OrderTabs(
                Modifier.padding(paddingValues),
                state,
                clickListener,
                composer,
                dirty shl 3 and 896 or 64
            )
        }
    }
}
