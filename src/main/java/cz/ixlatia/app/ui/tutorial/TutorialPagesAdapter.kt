/*
 * Shows tutorial pages in a pager as a list adapter. Each item layout is inflated and bound by
 * hand, and every page fills in its title, body text and image. DiffCallback compares pages only
 * by equality.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.tutorial.TutorialPage
import viewbinding.ListItemTutorialPageBinding

class TutorialPagesAdapter :
    ListAdapter<TutorialPage, TutorialPagesAdapter.PageViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = DiffCallback()
    }

    /**
     * Inflates without attaching, since the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_tutorial_page, parent, false)
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.imageTutorial
        // Each view that is found advances missingId to the next lookup, so the exception names
        // the first view that is absent.
        val imageTutorial =
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageTutorial)
        if (imageTutorial != null) {
            missingId = R.id.txtBodyTutorial
            val txtBodyTutorial =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtBodyTutorial)
            if (txtBodyTutorial != null) {
                missingId = R.id.txtTitleTutorial
                val txtTitleTutorial =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtTitleTutorial)
                if (txtTitleTutorial != null) {
                    // The layout root must be a ConstraintLayout; any other root fails this cast.
                    val layout = view as ConstraintLayout
                    val binding = ListItemTutorialPageBinding(
                        layout,
                        imageTutorial,
                        txtBodyTutorial,
                        txtTitleTutorial
                    )
                    return PageViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        with(holder.binding) {
            txtTitleTutorial.text = page.title
            txtBodyTutorial.text = page.text
            imageTutorial.loadImageWithDefaults(
                url = page.imageUrl,
                size = ImageSize.DETAIL
            )
        }
    }

    /**
     * Because both checks use equality, a page whose fields change counts as a different item, so
     * the list removes and inserts it instead of updating it in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<TutorialPage>() {
        override fun areItemsTheSame(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner, so each holder keeps a reference to its adapter; it exposes the binding to
     * onBindViewHolder.
     */
    inner class PageViewHolder(
        val binding: ListItemTutorialPageBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
