/*
 * Lists UserPreferenceOption entries as checkboxes, each titled by its option and checked when its
 * answer equals 1. User toggles pass through OptionCheckedChangeListener to the
 * OptionCheckChangeListener given to the constructor, which is handed to every holder.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import databinding.ListItemHomepagePreferenceOptionBinding

internal class PreferencesAdapter(listener: OptionCheckChangeListener) : ListAdapter<UserPreferenceOption, RecyclerView.ViewHolder>(diffCallback) {

    private val listener: OptionCheckChangeListener = listener

    init {
        // Rows are told apart by position and diffing, not by item ids.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHomepagePreferenceOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreferenceViewHolder(binding, this.listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PreferenceViewHolder
        val preferenceOption = getItem(position)
        holder.binding.custProfileSetupCheckbox.apply {
            text = preferenceOption.title
            // Unhooking first keeps the programmatic isChecked below from firing the previous
            // option's listener on a recycled holder. Any answer other than 1, such as 0 or 2,
            // leaves the box unchecked.
            setOnCheckedChangeListener(null)
            isChecked = (preferenceOption.answer == 1)
            setOnCheckedChangeListener(OptionCheckedChangeListener(holder, preferenceOption))
        }
    }

    internal class PreferenceViewHolder(val binding: ListItemHomepagePreferenceOptionBinding, val listener: OptionCheckChangeListener) : RecyclerView.ViewHolder(binding.root)

    private class PreferenceDiffCallback : DiffUtil.ItemCallback<UserPreferenceOption>() {
        /**
         * Full equality drives both checks, so an option whose answer changes counts as a new item
         * and its row is replaced.
         */
        override fun areItemsTheSame(oldItem: UserPreferenceOption, newItem: UserPreferenceOption) = oldItem == newItem

        override fun areContentsTheSame(oldItem: UserPreferenceOption, newItem: UserPreferenceOption) = oldItem == newItem
    }

    internal interface OptionCheckChangeListener {
        fun onCheckChanged(question: String, checked: Boolean)
    }

    companion object {
        private val diffCallback = PreferenceDiffCallback()
    }
}
