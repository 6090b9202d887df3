/*
 * Runs one of three click actions picked by kind. Kind 0 passes a payment card's id to the card
 * list view model's repository deleteCard. Kind 1 reports a shopping list product's id to its view
 * holder's listener. Any other value reports a restricted product to the timeslots adapter's
 * listener. host and item are cast only inside onClick, so a pair that doesn't match kind fails
 * with ClassCastException at click time, not when the listener is built.
 */
package cz.ixlatia.app.ui.profile.cardList

import android.view.View
import cz.ixlatia.api.SwitchingFunctionAdapter2
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.app.ui.shoppinglists.ListItem
import cz.ixlatia.app.ui.timeslots.RestrictedProduct
import cz.ixlatia.app.ui.timeslots.TimeslotsAdapter
import cz.ixlatia.app.vm.profile.cardList.CardListRefreshObserver
import io.reactivex.internal.operators.single.f_2
import app.shoppinglist.product.ShoppingListProductViewHolder

// kind selects which of the three click actions this listener runs
class ActionClickListener(val kind: Int, val host: Any, val item: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val screen = host as DeleteCardDialogFragment
                val card = item as PaymentCardVo

                val viewModel = screen.viewModel
                // Only the card's id is used for the deletion; the other PaymentCardVo fields play
                // no part here.
                val deletion = viewModel.cardsRepository.deleteCard(card.id)
                val disposable = f_2(deletion, SwitchingFunctionAdapter2(8, CardListRefreshObserver(viewModel))).h()
                viewModel.disposables.d(disposable)
            }

            1 -> {
                val holder = host as ShoppingListProductViewHolder
                val product = item as ListItem.ProductItem

                holder.productListener.onProductClicked(product.productId)
            }

            else -> {
                val adapter = host as TimeslotsAdapter
                val product = item as RestrictedProduct

                adapter.clickListener.onRestrictedProductClick(product)
            }
        }
    }
}
