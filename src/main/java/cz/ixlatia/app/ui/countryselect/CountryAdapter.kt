/*
 * Displays CountryVo rows in a RecyclerView, each with an HTML-rendered emoticon and a button
 * showing the country name. onCreateViewHolder inflates each row and checks that its required
 * child views exist. onBindViewHolder fills the row, and a tap on its button is passed to the
 * CountryClickListener given at construction. List updates go through ListAdapter with
 * CountryDiffCallback, which matches rows by name.
 */
package cz.ixlatia.app.ui.countryselect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import app.countries.CountryVo
import app.ui.binding4.ProgressBinding

class CountryAdapter(
    private val onCountryClickListener: CountryClickListener
) : ListAdapter<CountryVo, CountryAdapter.CountryViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // The emoticon is parsed as HTML, so any markup or entities in the string are rendered
            // rather than shown as raw text.
            label.text =
                HtmlCompat.fromHtml(item.emoticon, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            val countryButton = progressBar as MaterialButton
            countryButton.text = item.name
            // The listener is replaced on every bind, so a recycled row reports the item now bound
            // to it.
            countryButton.setOnClickListener { onCountryClickListener.onCountryClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_country_select, parent, false)
        // id follows each lookup so the exception names the first missing view; if countryFlag is
        // found but countryView is not, id is countryView by then.
        var id = R.id.countryFlag
        val countryFlag = ViewBindings.findChildViewById<TextView>(view, R.id.countryFlag)
        if (countryFlag != null) {
            id = R.id.countryView
            val countryView = ViewBindings.findChildViewById<MaterialButton>(view, R.id.countryView)
            if (countryView != null) {
                return CountryViewHolder(
                    ProgressBinding(
                        view as ConstraintLayout,
                        countryFlag,
                        countryView
                    )
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * ViewHolder for a single country row.
     */
    inner class CountryViewHolder(val binding: ProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = CountryDiffCallback()
    }

    /**
     * Diff Callback
     */
    class CountryDiffCallback : DiffUtil.ItemCallback<CountryVo>() {
        /**
         * Identity is the name alone, so two entries with the same name count as one row.
         */
        override fun areItemsTheSame(old: CountryVo, new: CountryVo): Boolean {
            return old.name == new.name
        }

        /**
         * Uses CountryVo's equals; a false result makes the row rebind.
         */
        override fun areContentsTheSame(old: CountryVo, new: CountryVo): Boolean {
            return old == new
        }
    }

    fun interface CountryClickListener {
        fun onCountryClick(country: CountryVo)
    }
}
