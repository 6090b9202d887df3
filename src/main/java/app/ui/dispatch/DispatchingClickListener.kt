/*
 * Routes a view click to one of several screens, chosen by the integer clickType fixed at
 * construction. The target is cast to the class that matches that number, so a mismatched pair
 * throws ClassCastException only when the click happens. Most branches forward straight to a
 * listener, view model or navigation controller of the target. Branch 2 runs a background
 * network-availability check, maps it through the cart view model's connection check and observes
 * the result on the fragment's view lifecycle. Any number other than 0 to 9 selects the male child
 * sex on the baby club registration fragment.
 */
package app.ui.dispatch

import android.view.View
import app.rx.RxSchedulers
import app.shoppinglist.product.ShoppingListProductViewHolder
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.app.ui.address.AddressAutocompleteAdapter
import cz.ixlatia.app.ui.cart.CartCheckoutObserver
import cz.ixlatia.app.ui.cart.CartFragment
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.pickup.detail.PickupPlaceFragment
import cz.ixlatia.app.ui.profile.UserProfileOthersViewHolder
import cz.ixlatia.app.ui.timeslots.SlotChangeSuccessFragment
import cz.ixlatia.app.ui.timeslots.TimeslotsFragment
import cz.ixlatia.app.vm.cart.InternetConnectionCheck
import cz.ixlatia.baby_club.ui.fragment.BabyClubRegistrationFragment
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.ChildSex
import io.reactivex.internal.operators.flowable.k_2
import java.util.HashSet

/**
 * target and clickType must be created as a matching pair, because nothing is checked until
 * onClick casts.
 */
internal class DispatchingClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (target as PaymentFragment).B0().q()
            1 -> (target as AddressAutocompleteAdapter).listener.onLocateMeClick()
            2 -> {
                val fragment = target as CartFragment
                val model = fragment.viewModel
                val scheduler = RxSchedulers.BACKGROUND
                // Both subscribing and observing use the background scheduler, so the availability
                // query and its mapping run off the main thread until toLiveData hands the result
                // over.
                val availability = model.networkMonitor.isAvailable().subscribeOn(scheduler).observeOn(scheduler)
                // Falls back to "not available" when no value is emitted
                val checkout = k_2(availability, false).l().map(IndexedRxAdapter(18, InternetConnectionCheck(model)))
                val liveData = toLiveData(checkout, 5)
                // Passing viewLifecycleOwner rather than the fragment ties this observation to the
                // lifetime of the fragment's view.
                observeUntilFalse(liveData, fragment.viewLifecycleOwner, CartCheckoutObserver(fragment))
            }
            // Unchecked cast: the target must be a no-argument function, or the call fails at
            // runtime.
            3 -> (target as () -> Unit).invoke()
            4 -> (target as PremiumBannerView).config.clickListener?.invoke(v)
            // Emitting an empty optional clears the selected pickup place instead of completing
            // the stream.
            5 -> (target as PickupPlaceFragment).viewModel.selectedPlace.onNext(null.toOptional())
            6 -> (target as UserProfileOthersViewHolder).listener.onOpenHelpClick()
            7 -> {
                val holder = target as ShoppingListProductViewHolder
                val product = holder.product
                // When the holder has no bound product, the listener receives id 0L, so it must
                // accept that value.
                holder.listener.onProductClick(if (product != null) product.id else 0L)
            }
            8 -> (target as SlotChangeSuccessFragment).navController.t()
            9 -> {
                val fragment = target as TimeslotsFragment
                val callback = fragment.backPressedCallback
                if (callback.a) {
                    callback.a()
                } else {
                    val navController = fragment.navController
                    val graph = navController.j()
                    // Collects the graph's start destination as top-level destination
                    val topLevelDestinations = HashSet<Int>()
                    topLevelDestinations.add(androidx.navigation.y_2.a_2.a(graph).k)
                    navController.h()
                    navController.t()
                }
            }
            else -> (target as BabyClubRegistrationFragment).viewModel.selectChildSex(ChildSex.SEX_MALE)
        }
    }
}
