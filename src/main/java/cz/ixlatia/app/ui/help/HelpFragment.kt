/*
 * Shows the help screen with contact details and the app version, and records a help screen view
 * for analytics. onCreateView inflates the layout and builds the binding by hand, failing on the
 * first missing view. onViewCreated then sets up the toolbar and observes the view model's contact
 * info. Each update fills the texts, sets click handlers, and hides the WhatsApp views when no
 * number is given. The binding field is shared state that exists only between onCreateView and
 * onDestroyView.
 */
package cz.ixlatia.app.ui.help

import cz.ixlatia.app.ui.cart.adapter.CaseDispatchingClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import org.koin.androidx.viewmodel.ext.android.viewModel
import pn.HelpViewModel
import app.ui.binding4.DualButtonBinding
import app.ui.binding4.MaterialToolbarBinding

internal class HelpFragment : NavigationFragment() {

    /**
     * Adds a help screen event after the base class's own tracking.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(
            ScreenView(0, ScreenId.Help, "Help")
        )
    }

    private val viewModel by viewModel<HelpViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! below relies on being called
     * inside that window.
     */
    private var binding: DualButtonBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.screen_help, container, false)
        // Bind each view of the layout; the first missing one is reported by its resource name
        var missingId = R.id.helpAppVersion
        // missingId is advanced before each lookup, so a failed lookup still names that view, e.g.
        // a missing helpEmail leaves R.id.helpEmail.
        val helpAppVersion = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.helpAppVersion)
        if (helpAppVersion != null) {
            missingId = R.id.helpEmail
            val helpEmail = ViewBindings.findChildViewById<MaterialButton>(view, R.id.helpEmail)
            if (helpEmail != null) {
                missingId = R.id.helpEmailDescription
                val helpEmailDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.helpEmailDescription)
                if (helpEmailDescription != null) {
                    missingId = R.id.helpPhone
                    val helpPhone = ViewBindings.findChildViewById<MaterialButton>(view, R.id.helpPhone)
                    if (helpPhone != null) {
                        missingId = R.id.helpPhoneDescription
                        val helpPhoneDescription = ViewBindings.findChildViewById<TextView>(view, R.id.helpPhoneDescription)
                        if (helpPhoneDescription != null) {
                            missingId = R.id.helpToolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.helpToolbar)
                            if (toolbarView != null) {
                                // The toolbar view is wrapped in its own binding rather than
                                // passed on as a plain view.
                                val helpToolbar = MaterialToolbarBinding.bind(toolbarView)
                                missingId = R.id.helpWhatsApp
                                val helpWhatsApp = ViewBindings.findChildViewById<MaterialButton>(view, R.id.helpWhatsApp)
                                if (helpWhatsApp != null) {
                                    missingId = R.id.helpWhatsAppDesc
                                    val helpWhatsAppDesc = ViewBindings.findChildViewById<TextView>(view, R.id.helpWhatsAppDesc)
                                    if (helpWhatsAppDesc != null) {
                                        // Reached only when all eight lookups succeed; the binding
                                        // is stored in the field and its root becomes the
                                        // fragment's view.
                                        return DualButtonBinding(
                                            view as ConstraintLayout,
                                            helpAppVersion,
                                            helpEmail,
                                            helpEmailDescription,
                                            helpPhone,
                                            helpPhoneDescription,
                                            helpToolbar,
                                            helpWhatsApp,
                                            helpWhatsAppDesc
                                        ).also { binding = it }.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here and aborts view creation with that view's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which outlives its view, stops holding the
        // destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the binding from onCreateView; the guidelineStart field is cast to the toolbar
        // binding to reach its toolbar.
        setupToolbar((binding!!.guidelineStart as MaterialToolbarBinding).toolbar as Toolbar, navController(), null)

        // Observed with the view lifecycle owner so updates are tied to the view's lifetime, not
        // the fragment's, matching when binding is non-null.
        viewModel.contactInfo.observe(viewLifecycleOwner) {
            val appVersion = "5.17.5"
            val appVersionCode = 564

            binding!!.run {
                guideEnd.text = it.email
                binding!!.guideStart.text = it.phone
                (binding!!.buttonContainer as TextView).text =
                    getString(R.string.help_app_version_formatted, appVersion, appVersionCode)

                // Each opening time becomes one formatted line ending in a newline, so two entries
                // give "A\nB\n", with a trailing newline after the last.
                firstButton.text = it.openTimes.joinToString(separator = "") { openTime ->
                    getString(
                        R.string.help_phone_note_formatted_new,
                        openTime.openDays,
                        openTime.from,
                        openTime.to
                    ) + "\n"
                }

                // The listener's own parameter is named _, so it here still refers to the contact
                // info and the dialer gets its phone.
                binding!!.guideStart.setOnClickListener { _ ->
                    context?.openDialer(it.phone)
                }

                binding!!.guideEnd.setOnClickListener(CaseDispatchingClickListener(2, it, this@HelpFragment))

                binding!!.let { binding ->
                    val whatsAppNumber: String? = it.whatsApp
                    val whatsAppDesc = binding.secondButton
                    val whatsApp = binding.guidelineEnd
                    // A null or empty number hides both views with GONE, so they take no layout
                    // space; otherwise both are shown and the button becomes clickable.
                    if (!whatsAppNumber.isNullOrEmpty()) {
                        whatsApp.visibility = View.VISIBLE
                        whatsAppDesc.visibility = View.VISIBLE
                        whatsApp.setOnClickListener {
                            // Context is read at click time and is null once the fragment is
                            // detached, in which case the click does nothing.
                            val context = context
                            if (context != null) {
                                context.openWhatsApp(whatsAppNumber)
                            }
                        }
                    } else {
                        whatsApp.visibility = View.GONE
                        whatsAppDesc.visibility = View.GONE
                    }
                }
            }
        }
    }
}
