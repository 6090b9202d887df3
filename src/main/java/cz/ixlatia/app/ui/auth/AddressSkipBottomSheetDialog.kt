/*
 * Bottom sheet that asks the user whether to enter an address now or later. inflateContent binds
 * the layout's views into a DualButtonBinding. onViewCreated then wires the two buttons, and it
 * needs that binding to exist already. Each button logs an AuthClick analytics event. It then
 * closes the sheet and publishes the chosen AddressSkipAction as a fragment result under
 * "address_skip_dialog_action". A screen view is logged on every resume.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.ui.binding4.DualButtonBinding
import cz.ixlatia.app.ui.address.AddressEvent
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import androidx.viewbinding.ViewBindings

class AddressSkipBottomSheetDialog : BaseBindingBottomSheet() {

    /**
     * Stays null until inflateContent has found all seven child views. It is never assigned on the
     * failing path.
     */
    var contentBinding: DualButtonBinding? = null

    /**
     * Carried in the result bundle so the listener can tell the two buttons apart.
     */
    enum class AddressSkipAction {
        ENTER_ADDRESS_NOW,
        ENTER_ADDRESS_LATER
    }

    /**
     * missingId is moved forward just before each lookup. For example, if desc and icon are found
     * but title is null, missingId is addressSkipDialogTitle and the exception names that
     * resource. The cast to ConstraintLayout throws if the layout's root is some other view type.
     */
    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val rootView = inflater.inflate(R.layout.dialog_address_skip, container, false)
        val root = rootView as ConstraintLayout
        // Resolves each required child view, remembering the id of the one that is missing
        var missingId = R.id.addressSkipDialogDesc
        val desc = ViewBindings.findChildViewById<TextView>(rootView, R.id.addressSkipDialogDesc)
        if (desc != null) {
            missingId = R.id.addressSkipDialogIcon
            val icon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.addressSkipDialogIcon)
            if (icon != null) {
                missingId = R.id.addressSkipDialogTitle
                val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.addressSkipDialogTitle)
                if (title != null) {
                    missingId = R.id.addressSkipGuideEnd
                    val guideEnd = ViewBindings.findChildViewById<Guideline>(rootView, R.id.addressSkipGuideEnd)
                    if (guideEnd != null) {
                        missingId = R.id.addressSkipGuideStart
                        val guideStart = ViewBindings.findChildViewById<Guideline>(rootView, R.id.addressSkipGuideStart)
                        if (guideStart != null) {
                            missingId = R.id.enterAddress
                            val enterAddress = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.enterAddress)
                            if (enterAddress != null) {
                                missingId = R.id.enterLater
                                val enterLater = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.enterLater)
                                if (enterLater != null) {
                                    // Assigned only on the path where every lookup succeeded. The
                                    // root is passed in two argument positions.
                                    contentBinding = DualButtonBinding(icon, desc, title, root, root, guideEnd, guideStart,
                                        enterAddress, enterLater)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the id, so the exception
        // message shows which view is absent from the layout.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs another screen view.
        AnalyticsTracker.trackScreenView(ScreenView(13, ScreenId.AddressSkipDialog, "Skip address"))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // contentBinding is assigned only in inflateContent and never cleared here, so this assumes
        // inflateContent ran and returned before this call.
        val currentBinding = contentBinding!!

        // The icon-first (variant 0) constructor keeps the two buttons as guideEnd and guideStart.
        currentBinding.guideEnd.setOnClickListener {
            // The two click handlers build identical maps except for label and event_name.
            // auth_method is stored as an explicit null entry rather than left out.
            val event = AddressEvent.EnterAddress
            val params = HashMap<String, Any?>()
            params["label"] = event.label
            params["category"] = "Address"
            params["action"] = "button_click"
            params["event_name"] = event.eventName
            params["auth_method"] = null
            AnalyticsTracker.dispatchEvent(
                AnalyticsEventType.AuthClick,
                EventExtras(params)
            )
            // The event is dispatched before the result is returned, so it is logged even though
            // the sheet closes immediately.
            returnResult(AddressSkipAction.ENTER_ADDRESS_NOW)
        }

        currentBinding.guideStart.setOnClickListener {
            val event = AddressEvent.EnterAddressLater
            val params = HashMap<String, Any?>()
            params["label"] = event.label
            params["category"] = "Address"
            params["action"] = "button_click"
            params["event_name"] = event.eventName
            params["auth_method"] = null
            AnalyticsTracker.dispatchEvent(
                AnalyticsEventType.AuthClick,
                EventExtras(params)
            )
            returnResult(AddressSkipAction.ENTER_ADDRESS_LATER)
        }
    }

    /**
     * The sheet is popped first and the result is posted afterwards. The result goes to the parent
     * fragment manager under the same key used inside the bundle. A listener registered for that
     * key receives it once it is started.
     */
    private fun returnResult(action: AddressSkipAction) {
        findNavController().popBackStack()
        setFragmentResult("address_skip_dialog_action", bundleOf("address_skip_dialog_action" to action))
    }
}
