/*
 * Bottom sheet that offers a guest login or a sign-up. inflateContent must run first: it checks
 * that every required child view exists and stores the binding. onViewCreated then wires the two
 * buttons through that binding, and each button logs an auth click event before closing the sheet.
 * The chosen GuestLoginAction is handed back through the parent fragment manager, and a screen
 * view is logged on every resume.
 */
package cz.ixlatia.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.EventPayload
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.ui.binding4.DialogGuestLoginBinding

class GuestLoginBottomSheetDialog : BaseBindingBottomSheet() {

    /**
     * Set only by inflateContent. onViewCreated reads it with !!, so the view must be created
     * first.
     */
    var contentBinding: DialogGuestLoginBinding? = null

    override fun inflateContent(inflater: LayoutInflater, layout: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_guest_login, layout, false)
        val root = view as ConstraintLayout
        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent view. For example, if the title is absent, missingId is
        // guestLoginDialogTitle when the lookups stop.
        var missingId = R.id.guestLoginDialogDesc
        val guestLoginDialogDesc = ViewBindings.findChildViewById<TextView>(view, R.id.guestLoginDialogDesc)
        if (guestLoginDialogDesc != null) {
            missingId = R.id.guestLoginDialogTitle
            val guestLoginDialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.guestLoginDialogTitle)
            if (guestLoginDialogTitle != null) {
                missingId = R.id.guestLoginGuideEnd
                // The end guideline and the icon must exist but are not kept in the binding.
                if ((ViewBindings.findChildViewById<Guideline>(view, R.id.guestLoginGuideEnd)) != null) {
                    missingId = R.id.guestLoginGuideStart
                    val guestLoginGuideStart = ViewBindings.findChildViewById<Guideline>(view, R.id.guestLoginGuideStart)
                    if (guestLoginGuideStart != null) {
                        missingId = R.id.iconGuestUserDialog
                        if ((ViewBindings.findChildViewById<ImageView>(view, R.id.iconGuestUserDialog)) != null) {
                            missingId = R.id.loginAsGuest
                            val loginAsGuest = ViewBindings.findChildViewById<MaterialButton>(view, R.id.loginAsGuest)
                            if (loginAsGuest != null) {
                                missingId = R.id.signup
                                val signup = ViewBindings.findChildViewById<MaterialButton>(view, R.id.signup)
                                if (signup != null) {
                                    contentBinding = DialogGuestLoginBinding(
                                        guestLoginDialogDesc,
                                        guestLoginDialogTitle,
                                        root,
                                        guestLoginGuideStart,
                                        loginAsGuest,
                                        signup
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, used in the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the sheet logs the screen again.
        val screenEvent = ScreenView(13, ScreenId.GuestDialog, "Guest login")
        AnalyticsTracker.trackScreen(screenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if inflateContent did not build the binding.
        val binding = this.contentBinding!!

        binding.loginAsGuest.setOnClickListener {
            val map = HashMap<String, Any?>()
            map["label"] = "Guest_login"
            map["category"] = "Auth"
            map["action"] = "button_click"
            map["event_name"] = "user_login"
            // Only the guest path sends an auth_method payload, with method "guest"; the sign-up
            // path below stores null under the same key.
            map["auth_method"] = EventPayload("Login", mapOf("method" to "guest"))
            AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(map))
            dismissWithResult(GuestLoginAction.GUEST_LOGIN)
        }
        binding.signup.setOnClickListener {
            val map = HashMap<String, Any?>()
            map["label"] = "Guest_login"
            map["category"] = "Auth"
            map["action"] = "button_click"
            map["event_name"] = "Guest_try_registration"
            map["auth_method"] = null
            AnalyticsTracker.dispatchEvent(AnalyticsEventType.AuthClick, EventExtras(map))
            dismissWithResult(GuestLoginAction.SIGNUP)
        }
    }

    private fun dismissWithResult(result: GuestLoginAction) {
        // The sheet is popped first, then the result is set. The same string serves as the request
        // key and the bundle key, and the enum is stored as a Serializable.
        findNavController().popBackStack()
        parentFragmentManager.setFragmentResult("guest_login_dialog_action", androidx.core.os.bundleOf("guest_login_dialog_action" to result))
    }

    enum class GuestLoginAction {
        GUEST_LOGIN, SIGNUP
    }
}
