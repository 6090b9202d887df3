/*
 * Holds the offered types and the selected type as plain state, which submit replaces together
 * before one full redraw. Binding checks the row whose type equals the selection. A tap moves the
 * selection locally, redraws every row, and only then reports the type to the listener.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.AvailablePackaging
import app.checkout.model.PackagingType
import com.sezamo.app.R

/**
 * The packaging types the review offers, one radio row each; a tap on an enabled type picks it and
 * hands it to the section's listener.
 */
class PackagingTypesAdapter(private val listener: PackagingSection.PackagingActionListener) :
    RecyclerView.Adapter<PackagingTypesAdapter.TypeHolder>() {

    var items: List<AvailablePackaging> = emptyList()
        private set

    var selected: PackagingType? = null
        private set

    fun submit(items: List<AvailablePackaging>, selected: PackagingType?) {
        this.items = items
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TypeHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_packaging_type, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: TypeHolder, position: Int) {
        val item = items[position]
        holder.button.text = item.title
        holder.button.isEnabled = item.enabled
        holder.button.isChecked = item.type == selected
        holder.button.setOnClickListener {
            // An item with no type ignores the tap: neither the selection nor the listener is
            // touched.
            val type = item.type ?: return@setOnClickListener
            selected = type
            // Each row is its own RadioButton with no shared group, so this full refresh is what
            // unchecks the previously selected row.
            notifyDataSetChanged()
            listener.onPackagingSelected(type)
        }
    }

    class TypeHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
