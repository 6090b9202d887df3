/*
 * Bottom sheet shown after registration. It shows the email taken from its navigation arguments
 * and offers a button that opens a chooser of e-mail apps. It logs a screen view on each resume.
 * On every dismissal it passes the email back through setResultAndPopWith, using a
 * RegistrationMailBundler and this fragment's navigation controller. inflateContent must run
 * before onViewCreated, because onViewCreated reads the binding with !!.
 */
package cz.ixlatia.app.ui.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import cz.ixlatia.app.utils.setResultAndPopWith
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.analytics.AnalyticsEventType
import app.analytics.EventExtras
import android.content.Intent
import android.widget.Toast
import cz.ixlatia.common.logMessage
import z6.TextActionBinding

class RegistrationSuccessBottomDialog : BaseBindingBottomSheet() {

    var binding: TextActionBinding? = null

    /**
     * The arguments are read lazily on first access; missing fragment arguments make that access
     * throw.
     */
    private val navArgs by navArgs<RegistrationSuccessBottomDialogArgs>()

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.screen_registration_success_dialog, container, false)
        // As in the guest dialog, missingId follows the lookup in progress, so the exception names
        // the first absent child.
        var missingId = R.id.email
        val email = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.email)
        if (email != null) {
            missingId = R.id.explanation
            val explanation = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.explanation)
            if (explanation != null) {
                missingId = R.id.openEmailApp
                val openEmailApp = ViewBindings.findChildViewById<MaterialButton>(view, R.id.openEmailApp)
                if (openEmailApp != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
                    if (title != null) {
                        // The root is cast only after all four children have been found.
                        val root = view as LinearLayout
                        // 2 selects this screen's layout in the shared binding class
                        binding = TextActionBinding(root, email, explanation, openEmailApp, title, 2)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null email argument is passed on as an empty string.
        setResultAndPopWith(
            RegistrationMailBundler(),
            navArgs.email.orEmpty(),
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
        )
    }

    override fun onResume() {
        super.onResume()
        val screenEvent = ScreenView(13, ScreenId.VerifyEmail, "Verify email")
        AnalyticsTracker.trackScreen(screenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.binding!!.email as MaterialTextView).text = navArgs.email
        // Opens an e-mail app, as the merged ClickDispatcher's kind 2 does (it stays out of the
        // build); the event is tracked even when nothing opens.
        (this.binding!!.openEmailApp as MaterialButton).setOnClickListener {
            AnalyticsTracker.dispatchEvent(
                AnalyticsEventType.AuthClick,
                EventExtras(
                    hashMapOf(
                        "label" to "Email_verification", "category" to "Auth", "action" to "button_click",
                        "event_name" to AuthTrackingEvent.EmailProvider.eventName, "auth_method" to null
                    )
                )
            )
            // When the fragment has no context, the click only logs the event.
            context?.run {
                runCatching {
                    // The chooser wraps an ACTION_MAIN intent in the e-mail app category.
                    // Assigning flags replaces any earlier flags on the inner intent with NEW_TASK
                    // alone.
                    startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_MAIN).apply {
                                addCategory(Intent.CATEGORY_APP_EMAIL)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }, "Select email app"
                        )
                    )
                }.onFailure {
                    // Any failure to start the chooser is caught by runCatching, logged with its
                    // message, and shown to the user as a long toast.
                    logMessage("Unable to find email app, message: ${it.localizedMessage}")
                    Toast.makeText(this, R.string.error_email_application_not_found, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
