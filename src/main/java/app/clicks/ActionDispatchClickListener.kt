/*
 * Routes one click to one of eleven handlers chosen by actionId, casting target to the type that
 * id expects. Ids 0 through 9 are matched explicitly and any other value goes to
 * MembershipTextBinder. Whoever builds the listener must pair each id with the right target type,
 * because a mismatch only throws ClassCastException when the click arrives. Most branches forward
 * to a listener, dismiss something or cancel it. Branch 5 reads the current order state and then
 * either updates the payment type on a background coroutine or submits the order.
 */
package app.clicks

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.media3.ui.c_2
import com.sezamo.app.R
import cz.ixlatia.app.repositories.FlagCodeOfProduct
import cz.ixlatia.app.ui.InfoDialog
import cz.ixlatia.app.ui.categories.viewholder.ProductViewBinder
import cz.ixlatia.app.ui.favorite.FavoriteAdapter
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.order.PaymentTypeAdapter
import cz.ixlatia.app.ui.pickup.PickupPrivatePlaceFragment
import cz.ixlatia.app.ui.profile.CreditsViewHolder
import cz.ixlatia.chef.ui.homepage.ChefHomepageAdapter
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import kotlinx.coroutines.launch
import product.data.ProductClickData
import w9.l0_2

/** Click listener that runs the action selected by [actionId] on [target]. */
class ActionDispatchClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {

    @Suppress("NAME_SHADOWING")
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                c_2.a(target as c_2)
            }
            1 -> {
                (target as l0_2).cancel()
            }
            2 -> {
                (target as InfoDialog).also {
                    // handled is already true by the time dismiss() runs.
                    it.handled = true
                    it.dismiss()
                }
            }
            3 -> {
                (target as ProductViewBinder).run {
                    // With a null product the click does nothing and no listener is called.
                    product?.let {
                        // The click data carries the product id and the product itself, with
                        // selected and pixelForItemAtPosition left null.
                        listener.onProductClick(
                            ProductClickData(
                                it.id,
                                selected = null,
                                pixelForItemAtPosition = null,
                                noNoop = it
                            )
                        )
                    }
                }
                // The trailing Unit gives this branch an explicit value; onClick ignores the value
                // of the when.
                Unit
            }
            4 -> {
                (target as FavoriteAdapter).listener.onHeaderActionClick()
            }
            5 -> {
                (target as OrderReviewFragment).run {
                    // A null flow value and a null peek result both fall back to UNKNOWN.
                    val paymentType = orderViewModel.orderCoordinator.orderData.paymentDataFlow.value
                        ?.peek(FlagCodeOfProduct.paymentTypeSelector)
                        ?: PaymentType.UNKNOWN

                    // Only DIRECT takes the update path; UNKNOWN and every other type go straight
                    // to submitOrder(false).
                    if (paymentType == PaymentType.DIRECT) {
                        val model = orderViewModel
                        val directPayment = PaymentType.DIRECT
                        // payWithCredits is read at click time, before the coroutine starts, so
                        // the update uses the value current when the user tapped.
                        val payWithCredits = model.payWithCredits.value
                        val coordinator = model.orderCoordinator
                        // onClick returns without waiting for this launch, and this path does not
                        // submit the order.
                        coordinator.scope.launch(coordinator.dispatchers.io()) {
                            coordinator.updatePaymentType(directPayment, payWithCredits)
                        }
                    } else {
                        submitOrder(false)
                    }
                }
                Unit
            }
            6 -> {
                (target as PaymentTypeAdapter.WelvavioPaymentTypeHolder).run {
                    // context() supplies both the dialog context and the icon drawable. The single
                    // OK button has a null listener, so tapping it only closes the dialog.
                    AlertDialog.Builder(context())
                        .setIcon(ContextCompat.getDrawable(context(), R.drawable.img_payment_type_welvavio))
                        .setTitle(R.string.payment_type_info_popup_title_welvavio)
                        .setMessage(R.string.payment_type_info_popup_message_welvavio)
                        .setPositiveButton(R.string.bt_ok, null)
                        .create()
                }.show()
                Unit
            }
            7 -> {
                (target as PickupPrivatePlaceFragment).dismiss()
            }
            8 -> {
                (target as CreditsViewHolder).listener.onCreditsClick()
            }
            9 -> {
                (target as ChefHomepageAdapter).listener.onRetryClick()
            }
            else -> {
                (target as MembershipTextBinder).binder.onNavigationButtonClicked()
            }
        }
    }
}
