/*
 * Adapts a list of AutocompleteAddress suggestions to the drop-down of an autocomplete input,
 * drawing each row with a location icon, label and sublabel. Its filter never narrows or replaces
 * the items, so the drop-down shows exactly what the last addAll call supplied.
 */
package cz.ixlatia.app.ui.pickup.list

import cz.ixlatia.app.models.AutocompleteAddress
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.compose.animation.core.h_2
import com.sezamo.app.R
import databinding.ListItemAddressAutocompleteBinding

class AddressAutocompleteAdapter(ctx: Context, listener: PickupListFragment) :
    ArrayAdapter<AutocompleteAddress>(ctx, R.layout.list_item_address) {

    /**
     * Replaces all suggestions at once. The owning fragment turns off automatic notification, so
     * clear and super.addAll only change the data and the single notifyDataSetChanged at the end
     * redraws the drop-down.
     */
    override fun addAll(collection: Collection<AutocompleteAddress>) {
        clear()
        super.addAll(collection)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = AddressFilter()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is re-bound instead of inflated again; inflating happens only when there
        // is no view to reuse.
        val binding = convertView?.let {
            ListItemAddressAutocompleteBinding.bind(it)
        } ?: ListItemAddressAutocompleteBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_address_autocomplete, parent, false)
        )

        // The double-bang throws if the position has no item.
        with(getItem(position)!!) {
            binding.icon.setImageResource(R.drawable.address_location)
            binding.title.text = label
            binding.subtitle.text = sublabel
            h_2.i("autocomplete-item-$position")
        }
        return binding.root
    }

    inner class AddressFilter : Filter() {
        /**
         * The selected suggestion's text is written into the input.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as AutocompleteAddress).label.orEmpty()
        /**
         * Returning null with a publishResults that does nothing means typing never alters the
         * adapter's contents.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults? = null
        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) = Unit
    }
}
