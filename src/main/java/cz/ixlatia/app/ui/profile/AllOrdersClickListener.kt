package cz.ixlatia.app.ui.profile

import android.view.View

class AllOrdersClickListener(val holder: OrderHistoryViewHolder) : View.OnClickListener {

  /**
   * The all-orders button forwards to onAllOrdersClick on the holder's callbacks.
   */
  override fun onClick(v: View) {
    holder.orderHistoryActionsClickListener.onAllOrdersClick()
  }
}
