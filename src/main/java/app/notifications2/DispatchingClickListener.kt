/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind, fixed at
 * construction, picks a branch that casts payload and extra to the types that branch expects and
 * acts on them. Most branches forward the click to a listener held by an adapter, holder or config
 * object. Others broadcast a message intent, dismiss a balloon, popup or bottom sheet, start
 * shopping-list creation, or build and launch a text share chooser. Kinds 0 to 11 each have their
 * own branch, and every other value falls to the premium-button branch. The instance keeps no
 * state beyond its three constructor values, so the same listener always takes the same branch.
 */
package app.notifications2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.ListPopupWindow
import androidx.compose.foundation.layout.u2_2
import address.AddressListPlace
import app.adapters.ContextCategoryAdapter
import app.analytics.AnalyticsTracker
import app.buyagain.BuyAgainItem
import app.category.CategoryBasic
import app.landing.ButtonVo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fentetec.mobile.sdk.model.Message
import com.skydoves.balloon.Balloon
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.app.ui.address.AddressListAdapter
import cz.ixlatia.app.ui.complaint.success.ComplaintReasonAdapter
import cz.ixlatia.app.ui.order.confirmation.OrderSuccessFragment
import cz.ixlatia.app.ui.profile.UpcomingOrdersAdapter
import cz.ixlatia.app.ui.profile.orderHistory.BuyAgainAdapter
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromCartBottomSheetDialog
import cz.ixlatia.app.ui.timeslots.holder.TimeSlotHolder
import cz.ixlatia.app.vm.shoppinglists.CreateShoppingListFromCartSuspend
import cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel
import cz.ixlatia.chef.ui.recipes.RecipesAdapter
import cz.ixlatia.domain.model.ShareBanner
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.premium.ui.binder.PremiumBinderConfig
import cz.ixlatia.tracking.TrackingEventLogger
import orders.OrderVo
import user.MenuTarget
import user.MenuType
import app.ui.binding4.BottomSheetCreateListBinding

/**
 * Shared click listener: [kind] selects the action, which runs on the
 * captured [payload] and [extra] objects.
 */
class DispatchingClickListener(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
    ) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The when matches kind exactly, so a value such as 12 or -1 goes to the else branch. The
        // casts in each branch are unchecked, and a payload or extra of the wrong type throws
        // ClassCastException when the view is clicked.
        when (kind) {
            // ---- 0: message click → local DISPLAY_STREAM broadcast --------
            0 -> {
                val message = payload as Message
                val context = extra as Context
                // This action string is the same one SessionTracker uses in the IntentFilter for
                // its sdkState receiver. The message rides along as a parcelable extra, and its e
                // field goes under the MESSAGE_ID key.
                val intent = Intent("com.fentetec.mobile.sdk.DISPLAY_STREAM")
                intent.putExtra("com.fentetec.mobile.sdk.PARCELABLE_MESSAGE", message)
                intent.putExtra("com.fentetec.mobile.sdk.MESSAGE_ID", message.e)
                p2.a_2.a(context).c(intent)
            }
            // ---- 1: balloon click → dismiss balloon if configured ----------
            1 -> {
                // The payload is passed on before extra is cast, so this call still runs when
                // extra turns out not to be a Balloon.
                a4.g_2.o(payload)
                val balloon = extra as Balloon
                // balloon.i() runs only while balloon.e.F is true; otherwise the click has no
                // effect on the balloon.
                if (balloon.e.F) balloon.i()
            }
            // ---- 2: address item click → listener -------------------------
            2 -> {
                val vh = payload as AddressListAdapter.OrderListPlace
                val addr = extra as AddressListPlace
                vh.listener.onPlaceClicked(addr)
            }
            // ---- 3: category tile click → listener + analytics -------------
            3 -> {
                val holder = payload as ContextCategoryAdapter.ContextCategoryViewHolder
                val category = extra as CategoryBasic
                // The listener receives only the category id. The category name becomes the
                // analytics label, sent with the SUBCATEGORY target and the CATEGORY_TAB type.
                holder.listener.onCategoryClicked(category.id)
                AnalyticsTracker.trackMenuClick(
                    MenuTarget.SUBCATEGORY,
                    MenuType.CATEGORY_TAB,
                    category.name,
                )
            }
            // ---- 4: complaint reason click → dismiss popup + listener -------
            4 -> {
                val holder = payload as ComplaintReasonAdapter
                val reason = extra as ComplaintReason
                (holder.popup as ListPopupWindow).dismiss()
                // The popup is dismissed first, so the listener runs after the popup has closed.
                holder.listener.onReasonSelected(reason)
            }
            // ---- 5: order confirmation share banner → share chooser --------
            5 -> {
                val fragment = payload as OrderSuccessFragment
                val banner = extra as ShareBanner
                // Track the share click via the Monetization tracker
                TrackingEventLogger.track(
                    MonetizationEvent(
                        MonetizationEvent.Type.CLICK,
                        MonetizationEvent.Context(
                            MonetizationEvent.Context.ContextType.ORDER_SUCCESS,
                            null,
                        ),
                        MonetizationEvent.Component(
                            MonetizationEvent.Component.ComponentType.MEMBER_GET_MEMBER,
                            null,
                        ),
                        MonetizationEvent.Item(
                            MonetizationEvent.Item.ItemType.BUTTON,
                            fragment.id.toString(),
                            null,
                        ),
                        null,
                    ),
                    false,
                )
                // The click is tracked before this line, so it is recorded even when
                // requireContext throws because the fragment is detached.
                val ctx = fragment.requireContext()
                val link = banner.link
                val text = banner.shareText

                // Build a plain-text share intent with the calling package
                val shareIntent = Intent().setAction("android.intent.action.SEND")
                // The calling package is written under both the androidx and the support-library
                // keys. The calling activity below is written the same way, so a receiver reading
                // either key finds it.
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                // Resolve the calling Activity by walking the ContextWrapper chain
                var activity: Activity? = null
                var walker: Context? = ctx
                // Walks the baseContext chain until it reaches an Activity. It stops at any
                // context that is not a ContextWrapper, including null. For example, a
                // ContextThemeWrapper around an Activity resolves in one step. An application
                // context never reaches an Activity, which leaves activity null.
                while (walker is ContextWrapper) {
                    if (walker is Activity) {
                        activity = walker
                        break
                    }
                    walker = walker.baseContext
                }

                // Record the calling activity, if any
                activity?.let {
                    // These extras are added only when an Activity was found; otherwise the intent
                    // carries just the calling package.
                    val componentName = it.componentName
                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }

                // Subject is the share text, body is the link
                shareIntent.setType("text/plain")
                // The share text is used twice: as the subject here and as the chooser title
                // below.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, text)
                shareIntent.putExtra(Intent.EXTRA_TEXT, link as CharSequence)
                shareIntent.setAction(Intent.ACTION_SEND)
                // Removes any stream extra so the share carries only the subject and the link
                // text.
                shareIntent.removeExtra(Intent.EXTRA_STREAM)
                j1.d0_2.c(shareIntent)

                // The chooser is started from the fragment's context, not from the Activity found
                // above.
                ctx.startActivity(Intent.createChooser(shareIntent, text))
            }
            // ---- 6: upcoming order click → onClickListener ------------------
            6 -> {
                val holder = payload as UpcomingOrdersAdapter.OrderViewHolder
                val item = extra as OrderVo
                // The listener gets the holder's root view together with the order id.
                holder.onClickListener.onOrderClicked(holder.binding.root, item.id)
            }
            // ---- 7: buy-again item → listener(available, id) ---------------
            7 -> {
                val holder = payload as BuyAgainAdapter
                val item = extra as BuyAgainItem
                // The availability flag travels with the id, so the listener decides what to do
                // with unavailable items.
                holder.listener.onItemClicked(item.available, item.id)
            }
            // ---- 8: bottom-sheet "create list" → start creation with name ---
            8 -> {
                val binding = payload as BottomSheetCreateListBinding
                val sheet = extra as ShoppingListCreateFromCartBottomSheetDialog
                // The name is trimmed before use, so "  Weekly  " becomes "Weekly". A blank field
                // yields an empty string, which is still passed on.
                val name = binding.nameInput.text.toString().trim()
                val vm = sheet.viewModel.value as ShoppingListNameViewModel
                // The view model and the trimmed name go into CreateShoppingListFromCartSuspend.
                // That object is handed to kotlinx.coroutines.e_2.b together with u2_2.l(vm), two
                // nulls and 3.
                kotlinx.coroutines.e_2.b(u2_2.l(vm), null, null, CreateShoppingListFromCartSuspend(vm, name, null), 3)
            }
            // ---- 9: bottom sheet "close" → dismiss + onClose ----------------
            9 -> {
                val sheet = payload as BottomSheetDialog
                val onClose = extra as Function0<*>
                // The sheet is dismissed before onClose is invoked, so the callback runs with the
                // sheet already closed. Its result is ignored.
                sheet.dismiss()
                onClose.invoke()
            }
            // ---- 10: time slot click → listener ----------------------------
            10 -> {
                val holder = payload as TimeSlotHolder
                val slot = extra as TimeSlot
                // The selected slot is passed to the holder's listener unchanged.
                holder.listener.onSlotSelected(slot)
            }
            // ---- 11: recipe attribute click → listener ---------------------
            11 -> {
                val holder = payload as RecipesAdapter
                val id = extra as ChefRecipeAttribute
                // The whole attribute object is passed to the listener, not an id, despite the
                // local name.
                holder.listener.onAttributeClicked(id)
            }
            // ---- else: premium button click → listener(deeplink) -----------
            else -> {
                val host = payload as PremiumBinderConfig
                val data = extra as ButtonVo
                // Only the button's deeplink reaches the listener; the rest of the ButtonVo is not
                // used.
                host.listener.onButtonClicked(data.deeplink)
            }
        }
    }
}
