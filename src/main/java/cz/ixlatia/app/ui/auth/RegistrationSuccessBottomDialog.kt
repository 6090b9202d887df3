package cz.ixlatia.app.ui.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.animation.core.n_2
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
import app.ui.click.ClickDispatcher
import z6.TextActionBinding

/**
 * Shown after registration. It displays the email from the nav args and passes it back to the
 * caller when dismissed.
 */
class RegistrationSuccessBottomDialog : BaseBindingBottomSheet() {

    var binding: TextActionBinding? = null

    private val navArgs by navArgs<RegistrationSuccessBottomDialogArgs>()

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout?): View {
        val view = inflater.inflate(R.layout.screen_registration_success_dialog, layout, false)
        // Always holds the ID being looked up, so the exception names the first missing view.
        var missingId = R.id.email
        val email = ViewBindings.findChildViewById<View>(view, R.id.email) as MaterialTextView?
        if (email != null) {
            missingId = R.id.explanation
            val explanation = ViewBindings.findChildViewById<View>(view, R.id.explanation) as MaterialTextView?
            if (explanation != null) {
                missingId = R.id.openEmailApp
                val openEmailApp = ViewBindings.findChildViewById<View>(view, R.id.openEmailApp) as MaterialButton?
                if (openEmailApp != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
                    if (title != null) {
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

    /**
     * Runs on every dismissal, whether from the button, a swipe or back, so the result is always
     * sent. A null email is sent as an empty string.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setResultAndPopWith(
            this,
            RegistrationMailBundler(),
            navArgs.email.orEmpty(),
            n_2.E(this)
        )
    }

    override fun onResume() {
        super.onResume()
        val screenEvent = ScreenView(13, ScreenId.VerifyEmail, "Verify email")
        AnalyticsTracker.trackScreen(screenEvent)
    }

    /**
     * Relies on createContentView having set binding. The text view shows the email, and the
     * button gets ClickDispatcher kind 2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.binding!!.textView as MaterialTextView).text = navArgs.email
        (this.binding!!.actionButton as MaterialButton).setOnClickListener(ClickDispatcher(this, 2))
    }
}
