/*
 * Shows a list of Child records in a RecyclerView. onCreateViewHolder inflates
 * list_item_child_layout, looks up its views by id into a LoginFormBinding and wraps that binding,
 * together with the delete callback, in a ChildViewHolder. onBindViewHolder then fills the binding
 * with the child's name, birthday and sex icon. New lists arrive through ListAdapter's submitList,
 * which compares the old and new lists using the shared DIFF_CALLBACK.
 */
package cz.ixlatia.baby_club.ui.fragment

import android.view.LayoutInflater
import cz.ixlatia.app.ui.cart.adapter.CartDispatchClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.context
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.ChildSex
import app.ui.binding4.LoginFormBinding

/**
 * onDeleteChildClick takes a Long and is handed to every holder this adapter creates; the adapter
 * itself never calls it.
 */
class ChildListAdapter(
    val onDeleteChildClick: (Long) -> Unit,
) : ListAdapter<Child, ChildListAdapter.ChildViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(
        holder: ChildViewHolder,
        position: Int,
    ) {
        val item = this.getItem(position)
        // Holders are recycled across positions, so each bind sets the name, date, click listener
        // and icon again rather than relying on what the view held before.
        val binding = holder.binding
        (binding.loginPasswordLayout as TextView).text = item.name
        // birthdayZoned is rendered with the day.month.year pattern, so 5 March 2021 becomes
        // 05.03.2021.
        val date = formatDate("dd.MM.yyyy", item.birthdayZoned)
        binding.loginTitle.text = date
        (binding.loginButton as AppCompatImageView).setOnClickListener(
            CartDispatchClickListener(7, holder, item),
        )
        // Unknown, female and male each map to their own drawable; any other value leaves whatever
        // image the view already holds.
        when (item.sex) {
            ChildSex.SEX_UNKNOWN ->
                (binding.loginPassword as ImageView)
                    .setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_child_unknown))
            ChildSex.SEX_FEMALE ->
                (binding.loginPassword as ImageView)
                    .setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_child_girl))
            ChildSex.SEX_MALE ->
                (binding.loginPassword as ImageView)
                    .setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_child_boy))
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChildViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_child_layout, parent, false)
        // Binds the item views by hand; the id of the first missing view is reported.
        var missingId = R.id.childIcon
        val childIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.childIcon) as ImageView?
        if (childIcon != null) {
            missingId = R.id.childInfoWrapper
            val childInfoWrapper = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.childInfoWrapper) as LinearLayout?
            if (childInfoWrapper != null) {
                val rootLayout = view as ConstraintLayout
                missingId = R.id.date
                val dateView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.date) as TextView?
                if (dateView != null) {
                    missingId = R.id.name
                    val nameView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.name) as TextView?
                    if (nameView != null) {
                        missingId = R.id.removeBaby
                        val removeBaby = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.removeBaby) as AppCompatImageView?
                        if (removeBaby != null) {
                            val loginFormBinding =
                                LoginFormBinding(rootLayout, childIcon, childInfoWrapper, rootLayout, dateView, nameView, removeBaby)
                            // If the list already holds more than one item when a holder is
                            // created, the row is set to 70% of the screen width; for example,
                            // 1080 px gives 756 px. With zero or one item, the layout's own width
                            // is kept. The check runs only here, so holders created while the list
                            // was short keep their width after more items arrive.
                            val displayMetrics = rootLayout.context.resources.displayMetrics
                            val width: Int? = displayMetrics?.widthPixels
                            when {
                                getItemCount() > 1 && width != null -> {
                                    val layoutParams = rootLayout.layoutParams
                                    layoutParams.width = (width * 0.7).toInt()
                                    rootLayout.layoutParams = layoutParams
                                }
                            }
                            return ChildViewHolder(loginFormBinding, onDeleteChildClick)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the recorded
        // id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both checks use equals, so any changed field makes DiffUtil treat the child as a different
     * item, giving a remove plus an insert instead of an in-place change.
     */
    class ChildDiffCallback : DiffUtil.ItemCallback<Child>() {
        override fun areItemsTheSame(
            oldItem: Child,
            newItem: Child,
        ): Boolean = newItem == oldItem

        override fun areContentsTheSame(
            oldItem: Child,
            newItem: Child,
        ): Boolean = newItem == oldItem
    }

    /**
     * The binding's root must be a ConstraintLayout, or the cast fails with a ClassCastException;
     * onDeleteClick is stored alongside the binding.
     */
    class ChildViewHolder(
        val binding: LoginFormBinding,
        val onDeleteClick: (Long) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    companion object {
        /**
         * A single stateless instance is shared by every adapter instance.
         */
        val DIFF_CALLBACK = ChildDiffCallback()
    }
}
