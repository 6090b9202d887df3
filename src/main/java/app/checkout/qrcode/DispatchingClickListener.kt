/*
 * Routes a view click to one of fifteen click actions chosen by an integer kind, so one listener
 * class serves many screens. onClick maps kind 0 through 13 to the same number and every other
 * value to 14, then calls internalDispatchClick on that number with the stored target. Each branch
 * casts target to the type it expects, so the kind and target given to the constructor must match;
 * a mismatch throws ClassCastException when the click arrives. Every branch except 0 wraps its
 * action in an anonymous listener and calls it at once with the clicked view.
 */
package app.checkout.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.qrcode.QRCodeComponent
import com.facebook.login.DeviceAuthDialog
import com.sezamo.app.R
import cz.ixlatia.app.ui.homepage.HomepageAdapter
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.pickup.PickupPrivatePlaceFragment
import cz.ixlatia.app.ui.profile.CreditsViewHolder
import cz.ixlatia.app.ui.profile.cardList.CardListFragment
import cz.ixlatia.app.ui.profile.cardList.CardListToDeleteCardDialogArgs
import cz.ixlatia.app.ui.shoppinglists.actions.rename.ShoppingListActionRenameBottomSheetDialog
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListsSaveSharedBottomSheetDialog
import cz.ixlatia.app.ui.timeslots.TimeslotsPopupAdapter
import cz.ixlatia.app.ui.timeslots.holder2.NextDayViewHolder
import cz.ixlatia.chef.ui.homepage.ChefHomepageAdapter
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import kotlinx.coroutines.launch

/**
 * target is held as Any and is only cast when a click arrives, so the constructor accepts any
 * pairing without checking it.
 */
class DispatchingClickListener(
    val target: Any, val kind: Int,
) : View.OnClickListener {

    /**
     * For example, kind 4 calls 4.internalDispatchClick and reaches the PickupPrivatePlaceFragment
     * branch; kind 20 or -1 falls to the else branch and dispatches as 14, the
     * MembershipTextBinder action.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                0.internalDispatchClick(target, view)
            }

            1 -> {
                1.internalDispatchClick(target, view)
            }

            2 -> {
                2.internalDispatchClick(target, view)
            }

            3 -> {
                3.internalDispatchClick(target, view)
            }

            4 -> {
                4.internalDispatchClick(target, view)
            }

            5 -> {
                5.internalDispatchClick(target, view)
            }

            6 -> {
                6.internalDispatchClick(target, view)
            }

            7 -> {
                7.internalDispatchClick(target, view)
            }

            8 -> {
                8.internalDispatchClick(target, view)
            }

            9 -> {
                9.internalDispatchClick(target, view)
            }

            10 -> {
                10.internalDispatchClick(target, view)
            }

            11 -> {
                11.internalDispatchClick(target, view)
            }

            12 -> {
                12.internalDispatchClick(target, view)
            }

            13 -> {
                13.internalDispatchClick(target, view)
            }

            else -> {
                14.internalDispatchClick(target, view)
            }
        }
    }

    @Suppress("UNUSED_EXPRESSION")
    private fun Int.internalDispatchClick(target: Any, view: View?) {
        when (this) {
            0 -> {
                // Kind 0 pairs with QrCodeView, whose copy button registers this listener with
                // that kind.
                target as QrCodeView
                val qrCodeComponent = target.component as QRCodeComponent
                // When the component's value is null, nothing is copied and no toast is shown.
                qrCodeComponent.o?.let { pixCode ->
                    val context = target.context
                    val successText =
                        target.resources.getString(R.string.checkout_qr_code_copied_toast)
                    // If the clipboard service is unavailable, both the copy and the toast are
                    // skipped; the toast appears only after setPrimaryClip has run.
                    ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let { clipboard ->
                        val clip = ClipData.newPlainText("Pix Code", pixCode)
                        clipboard.setPrimaryClip(clip)
                        successText?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return
            }

            1 -> {
                target as DeviceAuthDialog
                // The anonymous listener ignores its argument, so the view passed in has no effect
                // on the action; the same holds for every branch below.
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.F0()
                    }
                }.onClick(view)
                return
            }

            2 -> {
                target as HomepageAdapter
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.listener.onItemClick()
                    }
                }.onClick(view)
                return
            }

            3 -> {
                target as OrderReviewFragment
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.enableDropIn(enable = true)
                    }
                }.onClick(view)
                return
            }

            4 -> {
                target as PickupPrivatePlaceFragment
                object : View.OnClickListener {
                    // Notifies only the first confirm listener found among the sibling fragments
                    override fun onClick(v: View?) {
                        target.parentFragmentManager.fragments.any {
                            if (it is PickupPrivatePlaceFragment.ConfirmListener) {
                                it.onConfirm()
                                true
                            } else {
                                false
                            }
                        }
                        // The dialog is dismissed after the search whether or not any confirm
                        // listener was found.
                        target.dismiss()
                    }
                }.onClick(view)
                return
            }

            5 -> {
                target as CreditsViewHolder
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.listener.onCollectClick()
                    }
                }.onClick(view)
                return
            }

            6 -> {
                target as CardListFragment
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Navigation happens only when the cards value, its data list and a
                        // selected card all exist; if several cards are selected, only the first
                        // is passed to the delete dialog.
                        target.viewModel.cards.value?.data?.firstOrNull {
                            it.selected
                        }?.let {
                            target.navController().navigate(
                                CardListToDeleteCardDialogArgs(it),
                            )
                        }
                    }
                }.onClick(view)
                return
            }

            7 -> {
                target as ShoppingListActionRenameBottomSheetDialog
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The rename runs in a coroutine on the view model's scope, so onClick
                        // returns before the rename finishes, and the work is cancelled only when
                        // the view model is cleared.
                        target.viewModel.viewModelScope.launch {
                            target.viewModel.renameShoppingList()
                        }
                    }
                }.onClick(view)
                return
            }

            8 -> {
                target as ShoppingListsSaveSharedBottomSheetDialog
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.dismiss()
                    }
                }.onClick(view)
                return
            }

            9 -> {
                // Kind 9 accepts any no-argument function as its target and simply calls it.
                target as () -> Unit
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.invoke()
                    }
                }.onClick(view)
                return
            }

            10 -> {
                target as TimeslotsPopupAdapter
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The popup is dismissed before the option listener is notified.
                        with(target.popup as ListPopupWindow) {
                            dismiss()
                        }

                        target.listener.onOptionClick()
                    }
                }.onClick(view)
                return
            }

            11 -> {
                target as NextDayViewHolder
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.onShowNextDayClick.invoke()
                    }
                }.onClick(view)
                return
            }

            12 -> {
                target as ChefHomepageAdapter
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        target.navigation.onShowAllClick()
                    }
                }.onClick(view)
                return
            }

            13 -> {
                target as RecipeView
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The click is forwarded with the recipe's id only when both the recipe
                        // and the click listener are set; otherwise it is dropped.
                        target.recipe?.let { recipeData ->
                            target.recipeClickListener?.onRecipeClick(recipeData.id)
                        }
                    }
                }.onClick(view)
                return
            }

            else -> {
                // Reached by any kind outside 0 to 13.
                target as MembershipTextBinder
                object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        target.listener.onMembershipClick()
                    }
                }.onClick(view)
                return
            }
        }
    }
}
