package cz.ixlatia.app.ui.profile

import orders.OrderVo

/** An upcoming order's detail button in the profile's upcoming orders row. */
fun interface UpcomingOrderClickListener {
    fun onUpcomingOrderClick(order: OrderVo)
}
