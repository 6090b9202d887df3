package cz.ixlatia.app.ui.profile

import android.view.View

class GoShoppingClickListener(val holder: OrderHistoryViewHolder) : View.OnClickListener {

  /**
   * The go-shopping button forwards to onGoShoppingClick on the holder's callbacks.
   */
  override fun onClick(v: View?) {
    holder.orderHistoryActionsClickListener.onGoShoppingClick()
  }
}
