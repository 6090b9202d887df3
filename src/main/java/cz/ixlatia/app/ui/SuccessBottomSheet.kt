/*
 * Shows a success bottom sheet whose title, subtitle, button text and icon come from the fragment
 * arguments, and reports back whether its button was used. The factory fills the arguments,
 * inflateContent builds the binding, onViewCreated copies the arguments into the views, and
 * onDismiss publishes `handled` through SuccessResultBundler. inflateContent must run before
 * onViewCreated, because onViewCreated dereferences the binding with !!.
 */
package cz.ixlatia.app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding4.OrderPaymentBinding
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.utils.BundleConverter
import cz.ixlatia.app.utils.setBottomSheetResult
import cz.ixlatia.framework.base.BaseBindingBottomSheet

class SuccessBottomSheet : BaseBindingBottomSheet() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
        const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        const val ARGUMENT_SUBTITLE = "ARGUMENT_SUBTITLE"
        const val ARGUMENT_BUTTON = "ARGUMENT_BUTTON"
        const val ARGUMENT_ICON = "ARGUMENT_ICON"
    }

    private var binding: OrderPaymentBinding? = null
    /**
     * Stays false unless the action button is clicked, so closing the sheet by swipe or back
     * reports false.
     */
    var handled = false

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val inflatedView = inflater.inflate(R.layout.dialog_simple_success, container, false)
        // Holds the ID of the view currently being looked up, so a null lookup reports that view's
        // resource name; for example, a layout without the image fails naming R.id.image.
        var missingId = R.id.actionButton
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(inflatedView, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.image)
            if (image != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.subtitle)
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.title)
                    if (title != null) {
                        val constraintLayout = inflatedView as ConstraintLayout
                        // The binding class is shared by several layouts; 1 selects this one.
                        this.binding = OrderPaymentBinding(constraintLayout, actionButton, image, subtitle, title, 1)
                        return constraintLayout
                    }
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent on every dismissal, cancels included, and carries `handled`; the cast
        // lets the Boolean converter accept the Boolean? value.
        @Suppress("UNCHECKED_CAST")
        setBottomSheetResult(SuccessResultBundler() as BundleConverter<Boolean?>, handled)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getArguments()?.getString(ARGUMENT_TITLE)
        val subtitle = getArguments()?.getString(ARGUMENT_SUBTITLE)
        val buttonTitle = getArguments()?.getString(ARGUMENT_BUTTON)
        // getInt gives 0 for a missing key, and the expression is null only when there are no
        // arguments; setImageResource below gets 0 in both cases.
        val icon = getArguments()?.getInt(ARGUMENT_ICON)
        val binding = this.binding!!
        (binding.sectionHeader as TextView).setText(title)
        (binding.paymentContent as TextView).setText(subtitle)
        val contentView = binding.contentView
        (contentView as MaterialButton).setText(buttonTitle)
        (binding.paymentSummary as AppCompatImageView).setImageResource(icon ?: 0)
        // `handled` is set before dismiss() so it is already true when onDismiss reports the
        // result.
        contentView.setOnClickListener { handled = true; dismiss() }
    }

    object SuccessBottomSheetFactory {
        fun newInstance(title: String, subtitle: String, buttonTitle: String): SuccessBottomSheet {
            val successBottomSheet = SuccessBottomSheet()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_TITLE, title)
            bundle.putString(ARGUMENT_SUBTITLE, subtitle)
            bundle.putString(ARGUMENT_BUTTON, buttonTitle)
            // The icon is fixed here; callers supply only the three texts.
            bundle.putInt(ARGUMENT_ICON, R.drawable.ic_save_list_success)
            successBottomSheet.setArguments(bundle)
            return successBottomSheet
        }
    }

    class SuccessResultBundler : BundleConverter<Boolean>() {
        /**
         * Names the slot the result is stored under, while "bundleSuccessKey" names the value
         * inside that bundle; toBundle and fromBundle must keep using the same inner key.
         */
        val resultKey: String = "successBottomSheetResultBundleKey"

        override fun keyName(): String {
            return resultKey
        }

        override fun toBundle(value: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("bundleSuccessKey", value)
            return bundle
        }

        override fun fromBundle(bundle: Bundle): Boolean {
            return bundle.getBoolean("bundleSuccessKey")
        }
    }
}
