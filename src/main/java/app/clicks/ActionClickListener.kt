package app.clicks

import android.view.View
import com.sezamo.app.R
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.auth.AuthTrackingEvent
import cz.ixlatia.app.ui.auth.FacebookLoginCallback
import cz.ixlatia.app.ui.auth.LoginMethod
import cz.ixlatia.app.ui.components.topnav.TopNavItemView
import cz.ixlatia.app.ui.cart.adapter.CartItemViewHolder
import cz.ixlatia.app.usecases.AuthScreenNavigator
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.baby_club.ui.fragment.BabyClubLandingAdapter
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.ds.components.product.ProductView
import filter.FilterViewHolder

/**
 * Picks the click action by kind and casts target to the type that kind expects, so a target of
 * the wrong type throws ClassCastException on click rather than at construction.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> ViewHelper.handleClick(target as ViewHelper, v)
            1 -> with(target as com.adyen.checkout.dropin.ui.component.h_2) {
                E0().D()
            }
            2 -> with(target as AuthDashboardFragment) {
                val callbackManager = com.facebook.CallbackManager.Factory.create()
                val loginManager = com.facebook.login.LoginManager.getInstance()

                // Clear any previous Facebook session (tokens, profile, express login) before
                // starting a new login.
                loginManager.logOut()

                // Registered under the login request code before the launch, so the result can
                // reach FacebookLoginCallback.
                loginManager.registerCallback(callbackManager, FacebookLoginCallback(this))

                val permissions = resources.getStringArray(R.array.fb_read_permissions).toList()
                // A detached fragment throws here, after the previous session state has already
                // been cleared. A publish permission aborts the whole login. If FacebookActivity
                // cannot be started, an ERROR result is reported and the exception is rethrown,
                // so the tracking below runs only after a successful launch.
                loginManager.logInWithReadPermissions(this, callbackManager, permissions)

                // Any state other than LOGIN is tracked as a registration.
                if (screenState == AuthScreenState.LOGIN) {
                    AuthScreenNavigator.trackAuth(AuthScreenState.LOGIN, AuthTrackingEvent.Login, LoginMethod.Facebook)
                } else {
                    AuthScreenNavigator.trackAuth(
                        AuthScreenState.REGISTER,
                        AuthTrackingEvent.Registration,
                        LoginMethod.Facebook
                    )
                }
            }
            3 -> with(target as CartItemViewHolder) {
                // With no item bound the tap does nothing, and pendingCount is left unchanged.
                item?.let { item ->
                    pendingCount += 1
                    showTooltip(
                        pendingCount,
                        stockState.available,
                        stockState.tooltips,
                        v,
                        false
                    )
                    cartActions.onQuantityChanged(
                        quantity = 1,
                        source = CartSource.Cart,
                        item = item
                    )
                }
            }
            4 -> with(target as TopNavItemView) {
                // The listener fires only while a nav item is bound.
                if (navItem != null) onNavClickListener?.onNavClick()
            }
            5 -> with(target as FilterViewHolder) {
                filterClickListener.onFilterClick()
            }
            6 -> with(target as BabyClubLandingAdapter.RegisterBannerViewHolder) {
                onRegistrationClick.invoke()
            }
            else -> with(target as ProductView) {
                onAddToCartClicked(v)
            }
        }
    }
}
