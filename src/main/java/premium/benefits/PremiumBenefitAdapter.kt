/*
 * Shows premium benefits as a RecyclerView list, each row with a text and an icon.
 * onCreateViewHolder inflates the row and wraps its views in a ToolbarBinding held by
 * BenefitViewHolder. onBindViewHolder fills that binding from the item. ListAdapter uses the
 * shared BenefitDiffCallback to pick rows to replace or rebind.
 */
package premium.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding4.ToolbarBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImage
import app.premium2.PremiumBannerBenefitVo

class PremiumBenefitAdapter : ListAdapter<PremiumBannerBenefitVo, PremiumBenefitAdapter.BenefitViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumBenefitAdapter.BenefitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.premium_benefit_list_item, parent, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
        if (description != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                // The row layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                return PremiumBenefitAdapter
                    .BenefitViewHolder(ToolbarBinding(layout, icon, description, 3))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PremiumBenefitAdapter.BenefitViewHolder, position: Int) {
        // The binding's toolbar and appBarLayout views are cast to TextView and ImageView,
        // receiving content and the icon at ICON size.
        val item = getItem(position)

        (holder.binding.toolbar as TextView).text = item.content
        loadImage(holder.binding.appBarLayout as ImageView, item.icon, ImageSize.ICON)
    }

    class BenefitViewHolder(
        val binding: ToolbarBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * One stateless callback is shared by every adapter.
         */
        internal val diffCallback = BenefitDiffCallback()
    }

    class BenefitDiffCallback : DiffUtil.ItemCallback<PremiumBannerBenefitVo>() {

        /**
         * Identity uses full equality, so rows differing in anything equals checks are replaced
         * rather than rebound; contents then compare only content.
         */
        override fun areItemsTheSame(oldItem: PremiumBannerBenefitVo, newItem: PremiumBannerBenefitVo): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PremiumBannerBenefitVo, newItem: PremiumBannerBenefitVo): Boolean =
            oldItem.content == newItem.content
    }
}
