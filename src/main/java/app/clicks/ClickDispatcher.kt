/*
 * Routes a view click to one of fifteen handlers chosen by kind, casting target to the type that
 * handler expects. Kinds 0 to 13 each handle one screen element, and any other kind updates a
 * ProductView. One listener class serves many call sites, so a mismatched target and kind fails
 * only at click time with a cast error. Kind 3 is the longest path: it builds Google sign-in
 * options, picks an intent by implementation type, starts it, and then records an auth tracking
 * event.
 */
package app.clicks

import actions.ActionViewHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.animation.core.n_2
import callbacks.Callback2
import checks.Checks
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardView
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.sezamo.app.R
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.auth.AuthTrackingEvent
import cz.ixlatia.app.ui.auth.LoginMethod
import cz.ixlatia.app.ui.cart.adapter.CartItemViewHolder
import cz.ixlatia.app.ui.language.EnglishLanguageInfoBottomSheetDialog
import cz.ixlatia.app.ui.order.OrderPaymentSection
import cz.ixlatia.app.ui.order.OrderPremiumFragment
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromOrderBottomSheetDialog
import cz.ixlatia.app.ui.timeslots.holder.TimeSlotHolder
import cz.ixlatia.app.usecases.AuthScreenNavigator
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.baby_club.ui.fragment.BabyClubLandingAdapter
import cz.ixlatia.chef.ui.recipes.RecipesAdapter
import cz.ixlatia.common.configproviders.AuthConfig
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.ds.components.product.ProductView
import gsi.client.SignInClient
import gsi.intent.SignInIntentFactory
import product.data.ProductQuantityData

/**
 * Every branch except 13 casts target to a non-null type, so a null target throws on click there.
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> { ViewHelper.handleClick(target as ViewHelper, view); }
            1 -> {
                // The cast of cardView.component assumes it is a CardComponent; after
                // cardView.k(), binding.f is set fully opaque and binding.g to 0.2 alpha.
                val cardView = target as CardView
                (cardView.component as CardComponent).q.k = 0
                cardView.k()
                val binding = cardView.f
                binding.f.alpha = 1.0f
                binding.g.alpha = 0.2f
            }
            2 -> { val fragment = target as com.adyen.checkout.dropin.ui.component.i_2; fragment.E0().D(); }
            3 -> {
                val fragment = target as AuthDashboardFragment
                val defaultOptions = GoogleSignInOptions.o
                Checks.checkNotNull(defaultOptions)
                // The library's default scopes are copied into a new HashSet, so the additions
                // below leave the shared default untouched.
                val scopes = HashSet<Scope>(defaultOptions.e)
                val serverAuthRequested = defaultOptions.h
                val forceRefreshToken = defaultOptions.i
                val account = defaultOptions.f
                val hostedDomain = defaultOptions.k
                val extensions = GoogleSignInOptions.D1(defaultOptions.l)
                val logSessionId = defaultOptions.m
                scopes.add(GoogleSignInOptions.q)
                scopes.add(GoogleSignInOptions.r)
                // An empty server client id fails checkNotEmpty, and a default that already
                // carries a different id fails the checkArgument below.
                val serverClientId = AuthConfig.googleServerClientId.value() as String
                Checks.checkNotEmpty(serverClientId)
                val previousClientId = defaultOptions.j
                Checks.checkArgument(
                    "two different server client ids provided",
                    previousClientId == null || previousClientId == serverClientId
                )
                scopes.add(GoogleSignInOptions.p)
                if (scopes.contains(GoogleSignInOptions.t)) {
                    val optionalScope = GoogleSignInOptions.s
                    if (scopes.contains(optionalScope)) {
                        scopes.remove(optionalScope)
                    }
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.r)
                }
                // Every value read from the defaults is carried over except the scope set and the
                // server client id, which comes from AuthConfig.
                val options = GoogleSignInOptions(
                    3, ArrayList<Scope>(scopes), account, true, serverAuthRequested, forceRefreshToken,
                    serverClientId, hostedDomain, extensions, logSessionId
                )
                val activity = fragment.requireActivity()
                val client = SignInClient(activity, options)
                val implementation = client.signInImplementation()
                // Implementation types are 1-based: 3 maps to index 2 and the APPAUTH_SIGN_IN
                // fallback, 4 maps to index 3 and a plain intent, and any other nonzero value gets
                // the NO_IMPL action.
                val implementationIndex = implementation - 1
                // 0 stands for an unset implementation type
                if (implementation == 0) {
                    throw NullPointerException()
                }
                val apiOptions = client.apiOptions
                val context = client.context
                val intent: Intent
                if (implementationIndex != 2) {
                    if (implementationIndex != 3) {
                        val signInOptions = apiOptions as GoogleSignInOptions
                        SignInIntentFactory.logger.debug("getNoImplementationSignInIntent()")
                        intent = SignInIntentFactory.createIntent(context, signInOptions)
                        intent.setAction("com.google.android.gms.auth.NO_IMPL")
                    } else {
                        intent = SignInIntentFactory.createIntent(context, apiOptions as GoogleSignInOptions)
                    }
                } else {
                    val signInOptions = apiOptions as GoogleSignInOptions
                    SignInIntentFactory.logger.debug("getFallbackSignInIntent()")
                    intent = SignInIntentFactory.createIntent(context, signInOptions)
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                }
                // The result arrives in the fragment with request code 2243. Tracking is sent
                // right after launch, not after sign-in completes.
                fragment.startActivityForResult(intent, 2243)
                val state = fragment.authScreenState()
                val loginState = AuthScreenState.LOGIN
                val method = LoginMethod.Google
                // Any screen state other than LOGIN is tracked as a registration.
                if (state == loginState) {
                    AuthScreenNavigator.trackAuth(loginState, AuthTrackingEvent.Login, method)
                } else {
                    AuthScreenNavigator.trackAuth(AuthScreenState.REGISTER, AuthTrackingEvent.Registration, method)
                }
            }
            4 -> {
                val holder = target as CartItemViewHolder
                val item = holder.cartItem
                // With no bound cart item nothing is reported, but previousQuantity is still
                // synced to the current quantity.
                if (item != null) {
                    // The cart line id, product id, name, tracking list name and CartSource.Cart
                    // are filled in; the other fields stay null.
                    val data = ProductQuantityData(
                        item.id, item.productId, null, item.name, holder.tracking.listName, CartSource.Cart,
                        null, null, null
                    )
                    holder.quantityListener.onQuantityChanged(data)
                }
                holder.previousQuantity = holder.quantity
            }
            5 -> (target as ActionViewHolder).callback.onActionClicked()
            6 -> {
                val dialog = target as EnglishLanguageInfoBottomSheetDialog
                val navController = n_2.E(dialog)
                // The map always holds restartApp, so the bundle always carries restartApp=true
                // when navigating to toEnglishLanguageSelectDialog.
                val arguments = HashMap<String, Any>()
                arguments["restartApp"] = true
                val bundle = Bundle()
                if (arguments.containsKey("restartApp")) {
                    bundle.putBoolean("restartApp", arguments["restartApp"] as Boolean)
                }
                navController.o(R.id.toEnglishLanguageSelectDialog, bundle, null, null)
            }
            7 -> (target as OrderPremiumFragment).dismissAllowingStateLoss()
            8 -> {
                val holder = target as OrderPaymentSection.ViewHolder
                val listener = holder.listener
                // The listener gets the negation of the checkbox's current state; without a
                // listener, the click is ignored.
                if (listener != null) {
                    listener.onCheckedChange(view, holder.item.id, !holder.binding.checkBox.isChecked)
                }
            }
            9 -> (target as ShoppingListCreateFromOrderBottomSheetDialog).dismiss()
            10 -> {
                val listener = target as TimeSlotHolder.OnTimeSlotListener;
                listener.onRetry()
            }

            11 -> {
                val holder = target as BabyClubLandingAdapter.RegisterBannerViewHolder;
                holder.onCancelRegistrationClick.invoke()
            }

            12 -> {
                val adapter = target as RecipesAdapter;
                adapter.listener.onSearchClicked()
            }

            13 -> {
                // This is the only branch that accepts a null target. A null callback or a view
                // that is not a TextView makes the click a no-op.
                val callback = target as Callback2?;
                val textView = view as? TextView;
                if (textView != null) {
                    // TextView reports -1 for both ends only when there is no selection. A cursor
                    // at 0 gives 0 and 0, so nothing is invoked.
                    val isSelectionStart = textView.selectionStart == -1;
                    // only a click without an active text selection is passed on
                    val field = textView.takeIf { isSelectionStart && textView.selectionEnd == -1 };
                    if (field != null && callback != null) callback.invoke(field)
                }
            }

                else -> {
                    // Any kind outside 0 to 13, negatives included, lands here and requires target
                    // to be a ProductView.
                    ProductView.dispatchCartUpdate(target as ProductView)
                }
        }
    }
}
