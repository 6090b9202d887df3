/*
 * Shows an announcement in a bottom sheet. inflateContent builds a view binding, and onViewCreated
 * then reads the announcement from the fragment arguments and fills the title, body and action
 * button. Taps on links in the body are routed by type: phone-number links start a dial intent,
 * and other links become deeplink URIs posted to the activity-scoped view model. Both paths close
 * the sheet. inflateContent must run before onViewCreated, because the binding getter throws until
 * the binding is set.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.ui.cart.adapter.DispatchingClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ButtonPanelBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.common.fromHtml
import cz.ixlatia.common.isPhoneNumber
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.common.logMessage
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import app.deeplink.DeeplinkRegistry
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AnnouncementDetailBottomSheet: BaseBindingBottomSheet() {

    private var _binding: ButtonPanelBinding? = null
    /**
     * Non-null accessor that is valid only after inflateContent has stored the binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so URIs posted here reach observers outside this sheet.
     */
    val viewModel: PaymentUriViewModel by activityViewModel()

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_announcement_detail, container, false)
        // id tracks the lookup in progress, so the exception below names the first required view
        // that was not found.
        var id = R.id.button
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
        if (button != null) {
            id = R.id.content
            val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
            if (content != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    val root = view as NestedScrollView
                    _binding = ButtonPanelBinding(root, button, title, content)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, and the views keep what the layout gives them.
        arguments?.let { safeArgs ->
            AnnouncementDetailBottomSheetArgs.fromBundle(safeArgs).announcement.also { announcementDetail ->
                binding.titleText.setTextOrHide(announcementDetail.title.fromHtml()?.toString())
                binding.actionButton.setTextOrHide(
                    announcementDetail.buttonText,
                )
                // Extra text, when present, is joined after two HTML line breaks before parsing;
                // e.g. content "A" with additional "B" becomes "A<br><br>B".
                val content = buildString {
                    append(announcementDetail.content)
                    announcementDetail.additionalContent?.let {
                        append("<br><br>")
                        append(it)
                    }
                }
                val contentView = binding.footer as TextView
                contentView.text = content.fromHtml()
                binding.actionButton.setOnClickListener(DispatchingClickListener(1, announcementDetail, this))
                // Phone links open the dialer, other links are handled as deeplinks.
                contentView.linkifyUrls {
                    if (it.isPhoneNumber()) {
                        val context = requireContext()
                        // Any failure while building or starting the dial intent is caught and
                        // only logged, and the sheet is dismissed either way.
                        runCatching {
                            // The link is checked again here, so a blank string never reaches
                            // Uri.parse.
                            it.takeIf { number -> number.isNotBlank() && number.isPhoneNumber() }?.let { number ->
                                val intent = Intent.createChooser(Intent(), "")
                                intent.data = Uri.parse(number)
                                intent.action = Intent.ACTION_DIAL
                                context.startActivity(intent)
                            }
                        }.onFailure { t ->
                            logMessage("Unable to dial number: $it, message: ${t.localizedMessage}")
                        }
                        dismiss()
                    } else {
                        // The sheet closes before the URI is posted; links that DeeplinkRegistry
                        // cannot turn into a URI are dropped after closing.
                        dismiss()
                        DeeplinkRegistry.createFromUrl(it)?.uri?.let { uri ->
                            viewModel.postUri(false, uri)
                        }
                    }
                }
            }
        }
    }
}
