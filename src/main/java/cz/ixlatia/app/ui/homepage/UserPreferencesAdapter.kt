/*
 * Shows user preference tiles in a RecyclerView list, each bound from one UserPreferencesData
 * item. onBindViewHolder fills the tile's title and icon, copies the item's options into the
 * holder, and attaches a UserPreferenceClickListener carrying the adapter, holder and item. The
 * diff callback never reports two items as matching, so each submitted list rebinds every row.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import app.ui.binding2.EmptyStateBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesType

class UserPreferencesAdapter(val userPreferencesListener: UserPreferencesCallbacks) : ListAdapter<UserPreferencesData, UserPreferencesAdapter.UserPreferencesViewHolder>(
    DIFF_CALLBACK
) {

    var selectedType: UserPreferencesType? = null

    init {
        // Stable IDs stay off, so no getItemId is needed and rows are matched only through the
        // diff callback.
        setHasStableIds(false)
    }

    override fun onBindViewHolder(holder: UserPreferencesViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            titleText.text = item.title

            (iconView as ImageView).loadImageWithDefaults(item.image, size = ImageSize.LIST)


            // Clearing first matters because holders are reused: without it a rebound tile would
            // keep the options of the item it showed before.
            holder.options.clear()
            holder.options.addAll(item.options)


            actionButton.setOnClickListener(UserPreferenceClickListener(this@UserPreferencesAdapter, holder, item))

            bindExpandButton(item.filled)
        }
    }

    /**
     * Create the tile [UserPreferencesViewHolder]
     *
     * @param parent the [ViewGroup] our [UserPreferencesViewHolder] will be attached to
     * @param viewType the Id of the viewType
     * @return the newly Initialized [UserPreferencesViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPreferencesViewHolder {
        return UserPreferencesViewHolder(EmptyStateBinding.bindCard(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_homepage_user_single_preference, parent, false)
        ))
    }

    override fun onViewRecycled(holder: UserPreferencesViewHolder) {
        // Intentionally does nothing.
    }

    companion object {
        val DIFF_CALLBACK = UserPreferencesDiffCallback()
    }

    inner class UserPreferencesViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root) {
        val options = arrayListOf<Any>()
    }


    class UserPreferencesDiffCallback : DiffUtil.ItemCallback<UserPreferencesData>() {
        /**
         * Both checks return false, so DiffUtil treats every old and new item as different; for
         * example, resubmitting a list of 3 gives 3 removals and 3 insertions.
         */
        override fun areItemsTheSame(oldItem: UserPreferencesData, newItem: UserPreferencesData) = false

        override fun areContentsTheSame(oldItem: UserPreferencesData, newItem: UserPreferencesData) = false
    }
}
