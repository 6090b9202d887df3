/*
 * Shows Placeholder values as two kinds of rows: text-only delivery point info rows and benefit
 * rows with an icon and text. As in the address autocomplete list, layout resource ids double as
 * view types, and children are bound by hand with an exception naming the first missing view.
 * SpacingItemDecoration reads the same layout ids to space these rows.
 */
package cz.ixlatia.app.ui.address

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.models.placeholder.Placeholder
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImage
import layoutbinding.BenefitItemBinding
import app.ui.binding4.LabelValueBinding

class AddressBenefitsAdapter : ListAdapter<Placeholder, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = PlaceholderDiffCallback()
    }

    class PlaceholderDiffCallback : DiffUtil.ItemCallback<Placeholder>() {
        
        /**
         * Identity and content both use full equality, so any edited item is animated as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: Placeholder, newItem: Placeholder): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Placeholder, newItem: Placeholder): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else yet compiles as an expression, so Text and Image cover every
        // Placeholder.
        return when (getItem(position)) {
            is Placeholder.Text -> R.layout.list_item_delivery_point_info
            is Placeholder.Image -> R.layout.list_item_address_benefit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        
        if (viewType == R.layout.list_item_delivery_point_info) {
            // The layout's root is itself the TextView, and the same view fills both view slots of
            // LabelValueBinding.
            val view = inflater.inflate(R.layout.list_item_delivery_point_info, parent, false)
                ?: throw NullPointerException("rootView")
            val textView = view as TextView
            val binding = LabelValueBinding(textView, textView, 1)
            return DeliveryPointInfoViewHolder(binding)
        }
        
        if (viewType == R.layout.list_item_address_benefit) {
            val view = inflater.inflate(R.layout.list_item_address_benefit, parent, false)
            // Id of the first child view that could not be found
            var missingId = R.id.benefitIcon
            // Four lookups run in order, benefitIcon, benefitText, guideEnd, guideStart, and
            // missingId is set before each so the exception names the first one missing.
            val benefitIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.benefitIcon) as ImageView?
            if (benefitIcon != null) {
                missingId = R.id.benefitText
                val benefitText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.benefitText) as TextView?
                if (benefitText != null) {
                    missingId = R.id.guideEnd
                    val guideEnd = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.guideEnd) as Guideline?
                    if (guideEnd != null) {
                        missingId = R.id.guideStart
                        val guideStart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.guideStart) as Guideline?
                        if (guideStart != null) {
                            val binding = BenefitItemBinding(
                                view as ConstraintLayout, benefitIcon, benefitText, guideEnd, guideStart, 1
                            )
                            return BenefitViewHolder(binding)
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        
        // Any view type other than the two layout ids above ends here.
        throw IllegalStateException("Can not create viewHolder for type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Placeholder.Text -> {
                (holder as DeliveryPointInfoViewHolder).binding.value.text = item.text
            }
            is Placeholder.Image -> {
                (holder as BenefitViewHolder).binding.apply {
                    // The image is requested at icon size.
                    loadImage(benefitIcon as ImageView, item.image, ImageSize.ICON)
                    benefitText.text = item.text
                }
            }
        }
    }

    class BenefitViewHolder(
        val binding: BenefitItemBinding
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    class DeliveryPointInfoViewHolder(
        val binding: LabelValueBinding
    ) : RecyclerView.ViewHolder(binding.label)
}
