/*
 * Shows an order's agreement items in a RecyclerView, drawing each one as HTML text with tappable
 * links, as a checkbox with its label, or as an announcement card. getItemViewType maps the item's
 * class to a layout id, onCreateViewHolder inflates that layout and builds the matching holder,
 * and onBindViewHolder casts the holder by the same item class and fills it, so all three `when`
 * blocks must stay in step. Checkbox changes are reported through an ItemCheckedListener that is
 * built on each bind. Submitted lists are diffed by AgreementDiffCallback.
 */
package cz.ixlatia.app.ui.order

import app.agreement.model.AgreementItemVoImpl as Agreement
import agreement.AgreementItem
import app.agreement.model.CheckListener
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.ds.components.announcement.Announcement
import cz.ixlatia.ds.components.announcement.AnnouncementAccent
import cz.ixlatia.ds.components.announcement.AnnouncementIcon
import cz.ixlatia.ds.components.announcement.AnnouncementView
import cz.ixlatia.ds.components.announcement.TextItem
import viewbinding.ListItemOrderAgreementAnnouncementBinding
import viewbinding.ListItemOrderAgreementCheckboxBinding
import app.ui.binding4.TextualContentBinding

class AgreementsAdapter(val listener: CheckListener) : ListAdapter<AgreementItem, RecyclerView.ViewHolder>(AgreementDiffCallback) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on it
     * directly. An AgreementItem outside these three classes throws here, before any holder is
     * created for it.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Agreement.AgreementText -> R.layout.list_item_order_agreement_text
        is Agreement.AgreementCheckbox -> R.layout.list_item_order_agreement_checkbox
        is Agreement.AgreementAnnouncement -> R.layout.list_item_order_agreement_announcement
        else -> throw IllegalStateException("Not implemented, cannot create viewholder for type ${getItem(position)}")
    }

    /**
     * The holder casts hold only because getItemViewType chose each layout from the same item
     * class these branches test. If the two ever disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position)) {
            is Agreement.AgreementText -> (holder as TextViewHolder)
                    .let { holder ->
                        getItem(position)
                                .let {
                                    // Labels are parsed as HTML in legacy mode, and
                                    // LinkMovementMethod on the next line makes any link spans in
                                    // them respond to taps.
                                    holder.binding.textView.text = androidx.core.text.HtmlCompat.fromHtml(it.label, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    holder.binding.textView.movementMethod = LinkMovementMethod.getInstance()
                                }
                    }
            is Agreement.AgreementCheckbox -> (holder as CheckboxViewHolder)
                    .let { holder ->
                        getItem(position)
                                .let {
                                    // answerText is the label, plus a space and the "required"
                                    // string for required items. A required item labelled "Terms"
                                    // becomes "Terms " followed by that string, and an optional
                                    // one stays "Terms".
                                    var answerText = it.label
                                    if (it.isRequired()) {
                                        answerText += " " + holder.itemView.context.resources.getString(R.string.order_agreement_required)
                                    }
                                    // When the item has a title, the title becomes the main text
                                    // and answerText moves to the description. Without a title,
                                    // the main text is answerText itself and the description is
                                    // hidden further down.
                                    val hintText = it.title ?: answerText
                                    holder.binding.agreementCheckboxDescription.text = androidx.core.text.HtmlCompat.fromHtml(answerText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    holder.binding.agreementCheckboxText.text = androidx.core.text.HtmlCompat.fromHtml(hintText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    holder.binding.agreementCheckboxText.movementMethod = LinkMovementMethod.getInstance()
                                    // Items the validator marked (required, unchecked) draw their main text and its links in the
                                    // error colour.
                                    if (it.isUncheckedMandatory()) {
                                        holder.binding.agreementCheckboxText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorError))
                                        holder.binding.agreementCheckboxText.setLinkTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorError))
                                    } else {
                                        // Restoring the colours captured when the holder was built
                                        // matters because rows are recycled. Without it, a view
                                        // last bound to an unchecked mandatory item would keep the
                                        // error colour when it shows a valid one.
                                        holder.binding.agreementCheckboxText.setTextColor(holder.defaultTextColors)
                                        holder.binding.agreementCheckboxText.setLinkTextColor(holder.defaultLinkColors)
                                    }
                                    // The description is hidden when there is no title, because
                                    // the main text already shows answerText and the description
                                    // would only repeat it.
                                    if (it.title == null) holder.binding.agreementCheckboxDescription.hideView() else holder.binding.agreementCheckboxDescription.show()
                                    // The old listener belongs to whatever item this recycled row
                                    // showed before, so it is cleared before isChecked is set.
                                    // Otherwise setting the state would report a change for the
                                    // wrong item. A new ItemCheckedListener for this holder and
                                    // item is attached only after the state is in place.
                                    holder.binding.agreementCheckbox.setOnCheckedChangeListener(null)
                                    holder.binding.agreementCheckbox.isChecked = it.isSelected()
                                    holder.binding.agreementCheckbox.setOnCheckedChangeListener(ItemCheckedListener(holder, it))
                                }
                    }
            is Agreement.AgreementAnnouncement -> (holder as AnnouncementViewHolder)
                    .let { holder ->
                        getItem(position)
                                .let {
                                    // Announcement items become a design-system Announcement with
                                    // the title and label as its text. A null type falls back to
                                    // the Unknown accent, and the icon on this path is always
                                    // Unknown.
                                    val announcement = Announcement(
                                            0L,
                                            TextItem.TextString(it.title),
                                            TextItem.TextString(it.label),
                                            null,
                                            it.type ?: AnnouncementAccent.Unknown,
                                            AnnouncementIcon.Unknown,
                                            false,
                                            null)

                                    holder.binding.announcement.setAnnouncement(announcement)

                                }
                    }
            else -> throw IllegalStateException("Not implemented, cannot create viewholder for type ${getItem(position)}")
        }
    }

    /**
     * Each branch inflates without attaching to the parent, because RecyclerView adds the row
     * itself. It then looks up the required children and throws NullPointerException naming the
     * first one it cannot find.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_order_agreement_text -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_agreement_text, parent, false)
            val agreementText = ViewBindings.findChildViewById<TextView>(view, R.id.agreementText)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.agreementText))
            TextViewHolder(TextualContentBinding(2, agreementText, view as ConstraintLayout))
        }
        R.layout.list_item_order_agreement_checkbox -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_agreement_checkbox, parent, false)
            // missingId is advanced just before each lookup, so a failed lookup reports that view.
            // For example, with the checkbox and description present but no agreementCheckboxText,
            // the error names agreementCheckboxText.
            val binding = run {
                var missingId = R.id.agreementCheckbox
                val checkbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.agreementCheckbox)
                if (checkbox != null) {
                    missingId = R.id.agreementCheckboxDescription
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.agreementCheckboxDescription)
                    if (description != null) {
                        missingId = R.id.agreementCheckboxText
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.agreementCheckboxText)
                        if (text != null) {
                            missingId = R.id.barrier
                            val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                            if (barrier != null) {
                                return@run ListItemOrderAgreementCheckboxBinding(view as ConstraintLayout, checkbox, description, text, barrier)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The adapter's CheckListener is stored on the holder, and that holder is what each
            // ItemCheckedListener created on bind receives.
            CheckboxViewHolder(binding, listener)
        }
        R.layout.list_item_order_agreement_announcement -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_agreement_announcement, parent, false)
            val announcementView = ViewBindings.findChildViewById<AnnouncementView>(view, R.id.announcement)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.announcement))
            AnnouncementViewHolder(ListItemOrderAgreementAnnouncementBinding(view as FrameLayout, announcementView, 3))
        }
        else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
    }

    /**
     * Rows are matched by id and rebound only when old and new items are unequal. An item that
     * keeps its id but changes any compared field is therefore rebound in its existing row, not
     * removed and re-added.
     */
    object AgreementDiffCallback : DiffUtil.ItemCallback<AgreementItem>() {

        override fun areContentsTheSame(oldItem: AgreementItem, newItem: AgreementItem): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: AgreementItem, newItem: AgreementItem): Boolean = oldItem.id == newItem.id
    }

    class TextViewHolder(val binding: TextualContentBinding) : RecyclerView.ViewHolder(binding.root)

    class CheckboxViewHolder(val binding: ListItemOrderAgreementCheckboxBinding, val listener: CheckListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These colours are read from the freshly inflated layout, before any bind can recolour
         * it, so onBindViewHolder can put them back on recycled rows.
         */
        val defaultTextColors = binding.agreementCheckboxText.textColors
        val defaultLinkColors = binding.agreementCheckboxText.linkTextColors
        companion object {
            const val ZERO = 0
        }
    }
    class AnnouncementViewHolder(val binding: ListItemOrderAgreementAnnouncementBinding) : RecyclerView.ViewHolder(binding.root)
}
