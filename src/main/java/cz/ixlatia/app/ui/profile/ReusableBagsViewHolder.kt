/*
 * Renders the reusable bags card and keeps it in sync with a LiveData of Resource-wrapped optional
 * ReusableBagsInfo. bind fetches the LiveData from ReusableBagsSource, and attach and detach add
 * and remove this holder as a forever observer. onChanged either hands loaded data to
 * BagsLoadedHandler or resets the card. The factory checks the required child views and wraps the
 * card, both buttons and the progress bar in a ReusableBagsBinding.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import bags.ReusableBagsInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.ds.components.leveledprogressbar.LeveledProgressBar
import androidx.viewbinding.ViewBindings
import app.homepage.ItemAdapter
import viewbinding.ReusableBagsBinding

class ReusableBagsViewHolder(
    val binding: ReusableBagsBinding,
    private val dataSource: ReusableBagsSource,
    val actionClickListener: ReusableBagsCallbacks?
) : ItemAdapter.ViewHolder<ListItem>(binding.root),
    Observer<Resource<Optional<ReusableBagsInfo>>> {

    /**
     * Because it is lateinit, bind must run before attach or detach; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reusableBagsLd: LiveData<Resource<Optional<ReusableBagsInfo>>>

    override fun attach() {
        reusableBagsLd.observeForever(this)
    }

    override fun detach() {
        reusableBagsLd.removeObserver(this)
    }

    override fun bind(data: ListItem, position: Int, payload: Parcelable?) {
        // Each bind replaces the reference; observation of the new LiveData begins on the next
        // attach.
        reusableBagsLd = dataSource.getReusableBags() as LiveData<Resource<Optional<ReusableBagsInfo>>>
    }

    /**
     * Clears the listeners, hides edit, disables more and empties the progress bar so that no
     * stale bag data stays on screen; BagsLoadedHandler sets each of these back.
     */
    private fun resetBagsView() {
        binding.apply {
            editBags.setOnClickListener(null)
            editBags.isVisible = false
            more.setOnClickListener(null)
            more.isEnabled = false
            progressbar.progress = null
        }
    }

    /**
     * Processing leaves the card as it is, so it keeps showing the last state until a success or
     * an error arrives.
     */
    override fun onChanged(value: Resource<Optional<ReusableBagsInfo>>) {
        when (value) {
            is Resource.Success -> {
                // The elvis resets the card whenever peek returns null, instead of leaving the
                // previous bag data in place.
                value.requireData().peek(
                    BagsLoadedHandler(this)
                ) ?: resetBagsView()
            }
            is Resource.Error -> {
                resetBagsView()
            }
            is Resource.Processing -> {
                // no-op
            }
        }
    }

    class ReusableBagsViewHolderFactory(
        private val dataSource: ReusableBagsSource,
        private val actionClickListener: ReusableBagsCallbacks?
    ) : ItemAdapter.ViewHolderFactory {

        /**
         * ProfileItemAdapter maps profile item id 14 to view type 14.
         */
        override fun matchesViewType(type: Int): Boolean = type == 14

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ItemAdapter.ViewHolder<*> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_profile_reusable_bags, parent, false)
            // Binds the required child views, failing with the id of the first missing one
            var missingId = R.id.edit_bags
            val editBags = ViewBindings.findChildViewById<android.view.View>(view, R.id.edit_bags) as MaterialButton?
            if (editBags != null) {
                missingId = R.id.icon
                // The icon, title and title barrier must exist but are not kept in the binding.
                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.icon) as AppCompatImageView?) != null) {
                    missingId = R.id.more
                    val more = ViewBindings.findChildViewById<android.view.View>(view, R.id.more) as MaterialButton?
                    if (more != null) {
                        missingId = R.id.progressbar
                        val progressbar = ViewBindings.findChildViewById<android.view.View>(view, R.id.progressbar) as LeveledProgressBar?
                        if (progressbar != null) {
                            // Throws ClassCastException if the layout root is not a
                            // MaterialCardView.
                            val card = view as MaterialCardView
                            missingId = R.id.title
                            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as AppCompatTextView?) != null) {
                                missingId = R.id.titleBarrier
                                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.titleBarrier) as Barrier?) != null) {
                                    return ReusableBagsViewHolder(
                                        binding = ReusableBagsBinding(card, editBags, more, progressbar),
                                        dataSource = dataSource,
                                        actionClickListener = actionClickListener
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first missing view; for example, a missing progress bar leaves
            // missingId at R.id.progressbar, which is reported by its resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
