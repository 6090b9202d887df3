/*
 * Shows the feedback row of the profile list, whose only action is an email button. The factory
 * inflates the layout, checks that the content card, email button, info and title views exist, and
 * builds the binding from them. bind points the email button's click at the shared feedback
 * listener. The holder overrides no attach or detach, since it observes nothing.
 */
package cz.ixlatia.app.ui.profile

import app.homepage.ItemAdapter.ViewHolder
import app.homepage.ItemAdapter.ViewHolderFactory
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.domain.model.ListItem
import viewbinding.ListItemUserProfileFeedbackBinding

internal class FeedbackViewHolder(
    private val binding: ListItemUserProfileFeedbackBinding,
    private val feedbackActionsClickListener: FeedbackActionsClickListener
) : ViewHolder<ListItem>(binding.root) {

    override fun bind(item: ListItem, position: Int, payload: Parcelable?) {
        // The cast only checks the type. A different ListItem throws ClassCastException.
        item as ProfileListItem.ProfileListItem5
        // Rebinding replaces the previous click listener.
        binding.emailButton.setOnClickListener {
            feedbackActionsClickListener.onClick()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    class FeedbackViewHolderFactory(
        private val feedbackActionsClickListener: FeedbackActionsClickListener
    ) : ViewHolderFactory {

        /**
         * This factory handles list rows of view type 7.
         */
        override fun matchesViewType(type: Int) = type == 7

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_feedback, parent, false)
            // Every view of the layout must be present; the first missing one is reported by name
            var id = R.id.userProfileFeedbackContent
            // The content card is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                id = R.id.userProfileFeedbackEmail
                val emailButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (emailButton != null) {
                    // id is reassigned before each lookup, so a failed check reports the view that
                    // was missing.
                    id = R.id.userProfileFeedbackInfo
                    val info = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (info != null) {
                        id = R.id.userProfileFeedbackTitle
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (title != null) {
                            // The root cast runs only after all four children are found. A wrong
                            // root type therefore surfaces as ClassCastException only when the
                            // layout is otherwise complete.
                            val root = view as ConstraintLayout
                            val binding = ListItemUserProfileFeedbackBinding(root, emailButton, info, title)
                            return FeedbackViewHolder(binding, feedbackActionsClickListener)
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null. The message names that view's
            // resource.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
    }
}
