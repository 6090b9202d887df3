/*
 * Feeds countries to a list view, with each row showing a flag emoji and a formatted name with the
 * calling code. A row is inflated once and keeps a CountryViewHolder in its tag, which recycled
 * rows reuse. The filter is given the same list object that the count and rows are read from.
 */
package app.zenlerio.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.sezamo.app.R

class CountryListAdapter(
    private val context: Context
) : BaseAdapter(), Filterable {

    /**
     * This list is never modified in this class, so its contents can change only through the
     * filter that holds the same reference.
     */
    private val countries = ArrayList<CountryModel>()
    private val filter = CountryFilter(countries)

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(position: Int): Any {
        return countries[position]
    }

    /**
     * The position serves as the id, so an item's id can change when the list contents change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {

        var itemView = convertView
        return if (itemView == null) {
            itemView = LayoutInflater.from(context)
                .inflate(R.layout.country_view, parent, false).also {
                    it.tag = CountryViewHolder(it)
                }
            val holder = itemView.tag as CountryViewHolder
            populateView(holder, position)
            itemView
        } else {
            // A recycled row without a holder tag throws here, so every row handed back must come
            // from this adapter's inflation.
            val holder = (itemView.tag ?: throw NullPointerException(
                "null cannot be cast to non-null type com.adyen.checkout.zenlerio.country.CountryViewHolder",
            )) as CountryViewHolder
            populateView(holder, position)
            itemView
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    private fun populateView(holder: CountryViewHolder, position: Int) {
        val country = countries[position]

        holder.flagText.text = country.emoji

        val contextHolder: Context = holder.rootView.context
        // The format gets the country name first and the calling code second.
        val name: String = contextHolder.getString(
            R.string.checkout_zenlerio_country_name_format,
            country.countryName,
            country.callingCode
        )
        holder.nameText.text = name
    }
}
