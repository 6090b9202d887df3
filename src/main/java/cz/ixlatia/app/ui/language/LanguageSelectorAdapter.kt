package cz.ixlatia.app.ui.language

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.language.LanguageItem
import app.ui.binding4.ListItemLanguageSelectorBinding
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartMenuClickListener

/**
 * Adapter for displaying the selectable languages. Uses [DiffUtil] to find out changes on new list.
 */
class LanguageSelectorAdapter(val onItemClick: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LanguageSelectorAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    /*
     * if you call setHasStableIds, you must implement getItemId to return a
     * stable nonnegative ID for each item.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * itemId must be unique within the list and unchanged for the same language, since it backs
     * both the stable ids and areItemsTheSame.
     */
    override fun getItemId(position: Int) = getItem(position).itemId

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val category = getItem(position)

        holder.apply {
            val language = category.language
            // The listener is replaced on every bind, so a recycled row reports the item now bound
            // to it, not one bound earlier.
            x.root.setOnClickListener(CartMenuClickListener(1, this@LanguageSelectorAdapter, category))
            x.imgFlag.setImageResource(language.flagResId)
            x.imgCheck.isVisible = category.isSelected
            x.txtLanguage.setText(language.nameResId)
            // A selected row shows the check mark and semibold text; every other row hides the
            // check and uses regular text.
            x.txtLanguage.setTextAppearance(if (category.isSelected) R.style.App_DS_TextAppearance_Body_M_Semibold else R.style.App_DS_TextAppearance_Body_M_Regular)
        }
    }

    /**
     * Create the tile [LanguageViewHolder]
     *
     * @param parent the [ViewGroup] our [LanguageViewHolder] will be attached to
     * @param viewType the Id of the viewType
     * @return the newly Initialized [LanguageViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_language_selector, parent, false)
        // missingId tracks the view about to be looked up, so the exception names the first
        // required view not found.
        var missingId = R.id.imgCheck
        val imgCheck = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCheck)
        if (imgCheck != null) {
            missingId = R.id.imgFlag
            val imgFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFlag)
            if (imgFlag != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                missingId = R.id.txtLanguage
                val txtLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.txtLanguage)
                if (txtLanguage != null) {
                    return LanguageViewHolder(
                        ListItemLanguageSelectorBinding(root, imgCheck, imgFlag, root, txtLanguage, 1)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Comparator for [DiffUtil]. If they are same model, no need to rebind layout
     */
    class LanguageSelectorDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
        /**
         * Rows count as the same language when itemId matches. Contents are compared with equals,
         * so any changed field, isSelected included, rebinds the row.
         */
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
    }

    /* ViewHolder*/

    inner class LanguageViewHolder(val x: ListItemLanguageSelectorBinding) : RecyclerView.ViewHolder(x.root)

    companion object {
        val DIFF_CALLBACK = LanguageSelectorDiffCallback()
    }
}
