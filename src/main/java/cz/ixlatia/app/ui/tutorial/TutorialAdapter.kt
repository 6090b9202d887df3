/*
 * Shows onboarding pages in a RecyclerView. Each item view is inflated from a page layout, and its
 * required child views are looked up one by one into a TimeSlotItemBinding held by the ViewHolder.
 * bind then puts the item's title, description and background image into that binding. Items are
 * compared by full equality, and new content reaches the adapter through ListAdapter's submitList.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.TimeSlotItemBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import androidx.viewbinding.ViewBindings

class TutorialAdapter : ListAdapter<OnboardingTutorialItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use data-class equality over all four fields. An item whose text or URL
         * changes is therefore seen as a different item and is removed and inserted, never rebound
         * as a content change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OnboardingTutorialItem>() {
            override fun areItemsTheSame(
                oldItem: OnboardingTutorialItem,
                newItem: OnboardingTutorialItem,
            ) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: OnboardingTutorialItem,
                newItem: OnboardingTutorialItem,
            ) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_onboarding_tutorial_page, parent, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById<ImageView>(view, R.id.background)
        if (background != null) {
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            if (guideline != null) {
                missingId = R.id.logo
                // The logo view must exist but is not kept. The ConstraintLayout root is passed
                // twice to the binding constructor.
                if ((ViewBindings.findChildViewById<ImageView>(view, R.id.logo)) != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.tutSubtitle
                    val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tutSubtitle)
                    if (subtitle != null) {
                        missingId = R.id.tutTitle
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tutTitle)
                        if (title != null) {
                            return ViewHolder(
                                TimeSlotItemBinding(layout, background, guideline, layout, subtitle, title),
                            )
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId then holds the first absent id, e.g.
        // R.id.guideline when background was found but the guideline was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(getItem(position))

    class ViewHolder(
        val binding: TimeSlotItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OnboardingTutorialItem) {
            (binding.till as AppCompatTextView).text = item.title
            (binding.since as AppCompatTextView).text = item.description
            // The image is loaded with R.drawable.bg_tutorial_deafault passed alongside the URL,
            // and the view is then set to crop it to fill.
            val background = binding.icon as ImageView
            background.loadImageWithDefaults(
                item.backgroundImageUrl,
                0,
                R.drawable.bg_tutorial_deafault,
                ImageSize.GALLERY,
                null,
                false,
            )
            background.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
