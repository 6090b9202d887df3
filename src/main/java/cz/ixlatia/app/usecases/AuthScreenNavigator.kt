/*
 * Helpers the auth dashboard calls with no state of their own. One builds an analytics event from
 * the screen's mode, the tracking event and the chosen method. The other two hand control to the
 * Facebook or Google SDK, and those results come back through FacebookLoginCallback or the
 * fragment's activity result, not through these methods.
 */
package cz.ixlatia.app.usecases

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.EventPayload
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.auth.AuthTrackingEvent
import cz.ixlatia.app.ui.auth.FacebookLoginCallback
import cz.ixlatia.app.ui.auth.LoginMethod
import cz.ixlatia.app.vo.AuthScreenState

/**
 * The login dashboard's clicks that leave the screen: the auth click events it reports and the
 * Facebook and Google sign-in flows it starts (Google answers in the fragment's
 * onActivityResult with request code 2243).
 */
object AuthScreenNavigator {

    fun trackAuthEvent(state: AuthScreenState, event: AuthTrackingEvent, method: LoginMethod?) {
        // Any state other than REGISTER is reported as Login.
        val label = if (state == AuthScreenState.REGISTER) "Registration" else "Login"
        // The auth_method entry is null when no method is given; otherwise it is a payload under
        // the same label that carries the method's tracking type.
        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.AuthClick,
            EventExtras(
                hashMapOf(
                    "label" to label,
                    "category" to "Auth",
                    "action" to "button_click",
                    "event_name" to event.eventName,
                    "auth_method" to method?.let { EventPayload(label, mapOf("method" to it.trackingType)) }
                )
            )
        )
    }

    fun launchFacebookAuth(fragment: AuthDashboardFragment) {
        // A new CallbackManager is made on each launch, and this object does not keep it after the
        // call returns.
        val callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        // The callback is registered before logging in, so the result goes to a
        // FacebookLoginCallback bound to this fragment.
        loginManager.registerCallback(callbackManager, FacebookLoginCallback(fragment))
        loginManager.logInWithReadPermissions(fragment, callbackManager, listOf("email", "public_profile"))
    }

    fun launchGoogleAuth(fragment: AuthDashboardFragment) {
        // Asks for the email, the profile and an ID token on top of the default sign-in.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // The fragment must be attached, because requireActivity throws otherwise.
        fragment.startActivityForResult(GoogleSignIn.getClient(fragment.requireActivity(), options).signInIntent, 2243)
    }
}
