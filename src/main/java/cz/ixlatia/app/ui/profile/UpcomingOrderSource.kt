package cz.ixlatia.app.ui.profile

import androidx.lifecycle.LiveData
import cz.ixlatia.domain.common.Resource
import orders.OrdersVo

/** The upcoming orders the profile's upcoming orders row lists. */
interface UpcomingOrderSource {
    fun getLastUpcomingOrder(): LiveData<Resource<OrdersVo>>
}
