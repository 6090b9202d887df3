/*
 * Confirmation screen shown after a time slot change. onCreateView inflates the layout, builds
 * ReservationTimeBinding by hand and stores it in binding. onViewCreated then uses that binding to
 * make the close button go back. When the navigation arguments carry a time range, it puts the
 * formatted range into the confirmation subtitle.
 */
package cz.ixlatia.app.ui.timeslots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.ui.binding4.ReservationTimeBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import cz.ixlatia.common.formatTimeRange
import java.util.Date
import androidx.viewbinding.ViewBindings

class SlotChangeSuccessFragment : NavigationFragment() {

    var binding: ReservationTimeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The child views are looked up in order, close and then confirmationBox. missingId is
        // moved forward before each lookup, so the exception names the first view that is absent.
        // For example, if close is found but confirmationBox is not, the confirmationBox resource
        // name is reported.
        val base = inflater.inflate(R.layout.screen_slot_change_success, container, false)
        // The first required child view that is missing is reported by its resource name
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<MaterialButton>(base, R.id.close)
        if (close != null) {
            missingId = R.id.confirmationBox
            val confirmationBox = ViewBindings.findChildViewById<ConfirmationBoxView>(base, R.id.confirmationBox)
            if (confirmationBox != null) {
                // The root view is cast to ConstraintLayout, so a layout with a different root
                // type throws ClassCastException.
                val inflated = ReservationTimeBinding(base as ConstraintLayout, close, confirmationBox, 3)
                binding = inflated
                return inflated.base
            }
        }
        val resourceName = base.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! relies on onCreateView having run first and set the binding; otherwise it
        // throws NullPointerException.
        with(binding!!) {
            // The merged click class (DispatchingClickListener kind 8) pops the back stack.
            close.setOnClickListener { navController.popBackStack() }

            val args = SlotChangeSuccessFragmentArgs.fromBundle(requireArguments())

            // Both timestamps must be above zero. If either is 0 or negative, setSubtitle is never
            // called.
            if (args.since > 0 && args.till > 0) {
                // The formatted string can hold HTML markup, which is parsed in legacy mode into
                // styled text.
                confirmationBox.setSubtitle(HtmlCompat.fromHtml(
                    getString(
                        R.string.time_slot_change_success_confirmation_subtitle_formatted,
                        formatTimeRange(
                            Date(args.since),
                            Date(args.till),
                            requireContext()
                        )
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ))
            }
        }
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }
}
