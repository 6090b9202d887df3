/*
 * Routes a view click to one of several handlers, chosen by the integer kind given at
 * construction, with target cast to the type that kind expects. Kind 2 holds most of the logic. It
 * clears the previous Facebook session and registers a login callback. It then builds a
 * LoginClient.Request with a PKCE-style code challenge, logs a login-start event, registers a
 * result callback and launches FacebookActivity. Only after a successful launch does it track a
 * login or registration. The other kinds forward to one method or listener on their target, and
 * any kind not matched falls to ProductView.
 */
package app.clicks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.login.LoginClient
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
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * A target that does not match its kind fails with ClassCastException when the view is clicked,
 * not at construction, because every cast happens inside onClick.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each branch is independent, and unmatched kinds, including negative ones, reach the else
        // branch and are treated as ProductView.
        when (kind) {
            0 -> ViewHelper.handleClick(target as ViewHelper, v)
            1 -> with(target as com.adyen.checkout.dropin.ui.component.h_2) {
                E0().D()
            }
            2 -> with(target as AuthDashboardFragment) {
                val callbackManager = w9.c_2()
                val loginManager = com.facebook.login.u_2.f.a()

                // Clear any previous Facebook session before starting a new login.
                i9.e_2.f.a().c(null, true)
                AuthenticationToken.b_2.a(null)
                i9.w_2.d.a().a(null, true)
                // Express login is switched off in the login manager's shared preferences before
                // this attempt, and apply writes the change asynchronously.
                val editor = loginManager.c.edit()
                editor.putBoolean("express_login_allowed", false)
                editor.apply()

                val loginCallback = FacebookLoginCallback(this)
                val requestCode = w9.c_2.c_3.Login.a()
                // The login callback is keyed by the login request code in this callback manager,
                // so the result for that code reaches the FacebookLoginCallback that wraps this
                // fragment.
                callbackManager.a.put(requestCode, com.facebook.login.p_2(loginManager, loginCallback))

                val permissions = resources.getStringArray(R.array.fb_read_permissions).toList()
                // A fragment without an activity aborts here with a FacebookException, before any
                // request is built or launched.
                val fragmentActivity = activity
                    ?: throw FacebookException("Cannot obtain activity context on the fragment $this")
                // Every requested permission is checked before the request is built, and the first
                // one the check flags throws.
                for (permission in permissions) {
                    if (com.facebook.login.u_2.b_2.b(permission)) {
                        throw FacebookException(
                            "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                        )
                    }
                }

                val loginConfig = com.facebook.login.j_2(permissions)
                var codeChallenge = loginConfig.c
                var codeChallengeMethod = com.facebook.login.a_2.S256
                // If transforming the raw challenge throws, the untransformed value is kept and
                // the method drops from S256 to PLAIN, so the challenge sent always matches its
                // declared method.
                try {
                    codeChallenge = com.facebook.login.x_2.a(codeChallenge)
                } catch (e: FacebookException) {
                    codeChallengeMethod = com.facebook.login.a_2.PLAIN
                }

                val request = LoginClient.Request(
                    loginManager.a,
                    loginConfig.a.toSet(),
                    loginManager.b,
                    loginManager.d,
                    i9.m_2.b(),
                    UUID.randomUUID().toString(),
                    loginManager.e,
                    loginConfig.b,
                    loginConfig.c,
                    codeChallenge,
                    codeChallengeMethod
                )
                // request.i is what the start event later logs as isReauthorize, and the flags
                // below are fixed off.
                request.i = AccessToken.b_2.c()
                request.m = null
                request.n = false
                request.p = false
                request.q = false

                val resultLauncher = com.facebook.login.u_2.a_2(fragmentActivity, callbackManager)

                // Log the start of the login attempt.
                val loginLogger = com.facebook.login.u_2.c_2.a.a(fragmentActivity)
                if (loginLogger != null) {
                    // Because request.p was just set to false, this always picks
                    // fb_mobile_login_start.
                    val eventName = if (request.p) "foa_mobile_login_start" else "fb_mobile_login_start"
                    if (!ba.a_2.b(loginLogger)) {
                        try {
                            val bundle = com.facebook.login.o_2.a_2.a(request.h)
                            try {
                                val extras = JSONObject()
                                extras.put("login_behavior", request.d.toString())
                                extras.put("request_code", w9.c_2.c_3.Login.a())
                                extras.put("permissions", TextUtils.join(",", request.e))
                                extras.put("default_audience", request.f.toString())
                                extras.put("isReauthorize", request.i)
                                val facebookVersion = loginLogger.c
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion)
                                }
                                val targetApp = request.o
                                if (targetApp != null) {
                                    extras.put("target_app", targetApp.toString())
                                }
                                // All extras are stored as one JSON string under 6_extras. If
                                // building the JSON throws, the bundle is logged without it.
                                bundle.putString("6_extras", extras.toString())
                            } catch (e: JSONException) {
                            }
                            loginLogger.b.a(bundle, eventName)
                        } catch (e: Throwable) {
                            // Any throwable raised while logging is passed to ba.a_2.a instead of
                            // propagating, so a logging failure does not stop the login launch.
                            ba.a_2.a(loginLogger, e)
                        }
                    }
                }

                val callbackRegistry = w9.c_2.b
                val loginRequestCode = w9.c_2.c_3.Login
                val loginCode = loginRequestCode.a()
                val resultCallback = com.facebook.login.q_2(loginManager)
                // The shared static map is changed only while holding the registry's lock, and
                // only when no callback exists yet for the login code, so an earlier registration
                // is kept rather than replaced.
                synchronized(callbackRegistry) {
                    val staticCallbacks = w9.c_2.c
                    if (!staticCallbacks.containsKey(loginCode)) {
                        staticCallbacks.put(loginCode, resultCallback)
                    }
                }

                val intent = Intent()
                intent.setClass(i9.m_2.a(), FacebookActivity::class.java)
                intent.setAction(request.d.toString())
                val requestBundle = Bundle()
                requestBundle.putParcelable("request", request)
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
                // The launch counts as started only when the package manager resolves the intent
                // and the launcher does not throw ActivityNotFoundException. Either failure yields
                // false.
                val started = if (i9.m_2.a().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        loginRequestCode.a()
                        resultLauncher.a(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                } else {
                    false
                }
                // On failure, an ERROR result carrying the exception and the request is reported
                // first, then the same exception is thrown out of onClick.
                if (!started) {
                    val exception = FacebookException(
                        "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest."
                    )
                    val host = resultLauncher.a
                    com.facebook.login.u_2.a(
                        host as? Activity,
                        LoginClient.Result.a_2.ERROR,
                        null,
                        exception,
                        false,
                        request
                    )
                    throw exception
                }

                // This is reached only after a successful launch, and any state other than LOGIN
                // is tracked as a registration.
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
                // A null item makes the click do nothing. pendingCount is raised before
                // showTooltip, so the tooltip sees the count including this click; for example, 2
                // becomes 3. A quantity of 1 is then passed on as a cart change.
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
                // The listener fires only when navItem is set and a listener is present; otherwise
                // the click is ignored.
                if (navItem != null) onNavClickListener?.onNavClick()
            }
            5 -> with(target as FilterViewHolder) {
                filterClickListener.onFilterClick()
            }
            6 -> with(target as BabyClubLandingAdapter.RegisterBannerViewHolder) {
                onRegistrationClick.invoke()
            }
            else -> with(target as ProductView) {
                // The clicked view itself is passed on to the product view's add-to-cart handler.
                onAddToCartClicked(v)
            }
        }
    }
}
