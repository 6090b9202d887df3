/*
 * Dispatches a click to one of nine handlers by actionId, casting target to the type each id
 * expects; ids 0 through 7 are explicit and all others reach MembershipTextBinder's navigation
 * callback. The listener keeps state between clicks in paymentState. On id 7 it combines the
 * payment-method and voucher flows into a LiveData, then drops the observers of the previously
 * stored one. Id 4 checks the fragment arguments to choose between moving on to the add-to-list
 * dialog and simply dismissing.
 */
package app.clicks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.media3.ui.c_2
import com.sezamo.app.R
import cz.ixlatia.app.repositories.BiFunctionAdapter
import cz.ixlatia.app.ui.address.AddressTypeFragment
import cz.ixlatia.app.ui.order.PaymentTypeAdapter
import cz.ixlatia.app.ui.profile.BabyClubViewHolder
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListsCreateNewFromProductDetailBottomSheetDialog
import cz.ixlatia.app.ui.timeslots.PickupPointAdapter
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.online.vouchers.ui.fragment.OnlineVouchersFragment
import cz.ixlatia.online.vouchers.ui.fragment.ResourceStateHandler
import cz.ixlatia.online.vouchers.vm.PaymentStateCombiner
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import kotlinx.coroutines.flow.combine

/** Click listener that runs the action selected by [actionId] on [target]. */
class MultiActionClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Stays null until the first id 7 click, and afterwards holds the most recently built
     * LiveData.
     */
    private var paymentState: LiveData<*>? = null

    @Suppress("NAME_SHADOWING")
    override fun onClick(view: View?) {
        when (actionId) {
            5 -> {
                (target as PickupPointAdapter.PickupPointViewHolder).run {
                    // When select is null the click is ignored; position is read at click time.
                    select?.onItemClick(view, position)
                }
                Unit
            }
            6 -> {
                // The cast checks only that target is a Function0, because its Unit return type is
                // erased at runtime.
                val updateFun = (target as () -> Unit)
                updateFun()
            }
            0 -> {
                c_2.a(target as c_2)
            }
            7 -> {
                val f = target as OnlineVouchersFragment
                val viewModel = f.viewModel
                // Both sources are requested again on every click instead of being reused from an
                // earlier click.
                val paymentMethods = viewModel.paymentMethodsRepository.getPaymentMethods()
                val vouchers = viewModel.onlineVouchersRepository.getVouchers(viewModel.voucherParams)
                // combine emits once both flows have emitted at least once, and again whenever
                // either of them emits a new value.
                val paymentMethod = combine(
                    paymentMethods,
                    vouchers,
                    BiFunctionAdapter(3, PaymentStateCombiner(viewModel))
                ).asLiveData()
                // Observation is tied to the fragment's view lifecycle, so it stops when the view
                // is destroyed. Each click replaces the previous observer with one on a freshly combined flow.
                paymentState?.removeObservers(f.viewLifecycleOwner)
                paymentState = paymentMethod
                // ResourceStateHandler gets each combined value while the fragment's view
                // lifecycle is at least STARTED.
                paymentMethod.observe(f.viewLifecycleOwner, Observer(ResourceStateHandler(f)))
            }
            4 -> {
                val f = target as ShoppingListsCreateNewFromProductDetailBottomSheetDialog
                // The current dialog is popped before navigating, so the add-to-list dialog
                // replaces it instead of stacking above it. The product id travels as a Long under
                // the key "productId".
                if (f.args.anyShoppingListExists) {
                    f.findNavController().popBackStack()
                    f.findNavController()
                        .navigate(
                            R.id.toShoppingListsAddToListDialog,
                            Bundle().apply { putLong("productId", f.args.productId) },
                            null,
                            null
                        )
                } else {
                    // With no shopping list yet there is nowhere to add the product, so the dialog
                    // just closes.
                    f.dismiss()
                }
                Unit
            }
            3 -> {
                (target as BabyClubViewHolder).run {
                    binderResizableRoutingAdapter.onExpand()
                }
                Unit
            }
            2 -> {
                val it = (target as PaymentTypeAdapter.PaymentTypeHolder)
                // A null adapter makes the click a no-op.
                it.adapter?.onItemClick(view, it.position)
            }
            1 -> {
                (target as AddressTypeFragment).navigateBack()
            }
            else -> {
                (target as MembershipTextBinder).binder.onNavigationButtonClicked()
            }
        }
    }
}
