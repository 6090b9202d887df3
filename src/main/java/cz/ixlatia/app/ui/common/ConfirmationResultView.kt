package cz.ixlatia.app.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import cz.ixlatia.app.StyleableIds
import cz.ixlatia.common.setTextOrHide
import app.ui.binding4.ConfirmationResultBinding

/**
 * Displays a success or error icon with an optional title and subtitle, taking initial values from
 * XML attributes.
 */
class ConfirmationResultView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    // Binds the inflated layout, failing when a required child view is missing
    private val binding: ConfirmationResultBinding = run {
        val view = View.inflate(context, R.layout.widget_confirmation_result, this)
        // Holds the ID being looked up, so the exception names the first absent view in the order
        // image, subtitle, title.
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subtitle)
            if (subtitle != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
                if (title != null) {
                    return@run ConfirmationResultBinding(view as ConstraintLayout, image, subtitle, title)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var model: Model = Model()
        set(value) {
            field = value
            // Reads the getter after field is assigned, so the new model is rendered; assigning
            // field later would draw the previous one.
            binding.title.setTextOrHide(model.title)
            binding.subtitle.setTextOrHide(model.subtitle)
            binding.image.setImageResource(
                when (model.mode) {
                    Mode.SUCCESS -> R.drawable.ic_success_checkmark
                    Mode.ERROR -> R.drawable.ic_error_cross
                }
            )
        }

    init {
        // Attribute indices: 0 = mode, 1 = subtitle, 2 = title
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ConfirmationResultView, 0, 0)
        val title = typedArray.getString(2)
        val subtitle = typedArray.getString(1)
        // The attribute value is an index into Mode.values(), so it must follow Mode's declaration
        // order; a missing attribute gives 0, an out-of-range value throws.
        val mode = Mode.values()[typedArray.getInt(0, 0)]

        // Going through the setter renders the XML texts and icon during construction.
        model = Model(mode, title, subtitle)

        // Only after all reads, since a recycled TypedArray must not be read.
        typedArray.recycle()
    }

    /** Shows the model of the time-slot reservation result, its icon given as a [Mode] index. */
    fun setModel(model: ConfirmationResultModel) {
        this.model = Model(Mode.values()[model.iconRes], model.titleRes, model.subtitleRes)
    }

    /** The reservation result sheet's texts; [iconRes] is an index into [Mode], as the XML attribute is. */
    data class ConfirmationResultModel(
        val titleRes: CharSequence?,
        val subtitleRes: CharSequence?,
        val iconRes: Int,
    )

    /**
     * Shows result of some action.
     * Modes: success / error
     * Texts: title / subtitle
     *
     * @property mode to set image automatically
     * @property title to be displayed
     * @property subtitle to be displayed
     */
    data class Model(
        val mode: Mode = Mode.SUCCESS,
        val title: CharSequence? = null,
        val subtitle: CharSequence? = null,
    )

    /** The result shown: its order is the confirmationMode attribute's value. */
    enum class Mode { SUCCESS, ERROR }
}
