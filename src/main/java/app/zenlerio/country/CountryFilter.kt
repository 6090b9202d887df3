package app.zenlerio.country

import android.widget.Filter

/**
 * The country list's filter: it filters nothing, every query yields all [countries] (as mbway's
 * `CountryFilter` does), so the drop-down always offers the whole list.
 */
internal class CountryFilter(private val countries: List<CountryModel>) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults =
        FilterResults().apply {
            values = countries
            count = countries.size
        }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // The adapter shows its own list, which the filter never changes.
    }
}
