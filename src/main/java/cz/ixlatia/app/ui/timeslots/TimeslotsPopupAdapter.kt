/*
 * A BaseAdapter for a popup list of destinations that adds one extra "add destination" row after
 * all items. getView reuses a view binding kept as a tag under R.id.timeslots_holder, or inflates
 * a new one. It fills destination rows and sends clicks, together with the popup, to the listener.
 * Callers assign items and selectedItem; the adapter never calls notifyDataSetChanged itself.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import colors.ColorTokens
import com.sezamo.app.R
import cz.ixlatia.domain.model.destination.Type
import destination.vo.DestinationVo2
import app.ui.binding4.SingleTextBinding
import app.ui.binding4.TimeslotsDestinationBinding

class TimeslotsPopupAdapter(
    listener: TimeslotsPopupListener,
    private val popup: OptionsPopupWindow
) : BaseAdapter() {

    /**
     * Stored as the PopupListener supertype, although the constructor accepts only a
     * TimeslotsPopupListener.
     */
    private val listener: OptionsPopupWindow.PopupListener = listener
    var selectedItem: DestinationVo2? = null

    var items = emptyList<DestinationVo2>()

    // One extra row at the end for the "add destination" item
    override fun getCount(): Int = items.size + 1

    /**
     * Returns null for the trailing add row, whose position equals items.size.
     */
    override fun getItem(position: Int): Any? = items.getOrNull(position)

    /**
     * The add row gets id -1.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.destinationId ?: -1L

    override fun getViewTypeCount(): Int = 2

    /**
     * With 3 items, positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_ADD.
     */
    override fun getItemViewType(position: Int): Int = if(items.size > position) TYPE_ITEM else TYPE_ADD

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(val viewType = getItemViewType(position)) {
            TYPE_ITEM -> {
                // A convertView without a matching tag fails the safe cast, so a fresh binding is
                // inflated.
                val holder = convertView?.getTag(R.id.timeslots_holder) as? TimeslotsDestinationBinding
                    ?: TimeslotsDestinationBinding.inflate(LayoutInflater.from(parent.context), parent)

                items.getOrNull(position)?.let { item ->
                    holder.firstLine.text = item.name
                    // Only IXLATIA_POINT destinations show an address; otherwise null, which the
                    // next line turns into GONE.
                    holder.secondLine.text = item.formattedAddress.takeIf { item.type == Type.IXLATIA_POINT }
                    holder.secondLine.visibility = if(holder.secondLine.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // Other destination types pass resource id 0.
                    val iconResId = when(item.type) {
                        Type.COURIER -> R.drawable.address_type_house
                        Type.IXLATIA_POINT -> R.drawable.address_type_point
                        else -> 0
                    }

                    holder.icon.setImageResource(iconResId)
                    // The destination whose destinationId matches selectedItem keeps its own
                    // colors; the others get the unchecked tint.
                    holder.icon.imageTintList = if(item.destinationId == selectedItem?.destinationId) null else ColorTokens.getColorStateList(parent.context, R.color.card_address_unchecked)

                    // Only position 0 shows the chevron and rounded top corners.
                    holder.chevron.visibility = if(position == 0) View.VISIBLE else View.GONE
                    holder.root.setBackgroundResource(if(position == 0) R.drawable.popup_item_corners_top else R.drawable.popup_item_corners_none)

                    holder.root.setOnClickListener {
                        listener.onItemClicked(popup, item)
                    }
                }

                // The root is tagged for reuse and is the view this branch returns.
                holder.root.apply {
                    setTag(R.id.timeslots_holder, holder)
                }
            }

            TYPE_ADD -> {
                val holder = convertView?.getTag(R.id.timeslots_holder) as? SingleTextBinding
                    ?: run {
                        val rootView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_item_timeslots_popup_add, parent, false)
                            ?: throw NullPointerException("rootView")
                        // The add-row layout root must be a TextView, or this cast throws.
                        SingleTextBinding(rootView as TextView)
                    }

                holder.text.apply {
                    setOnClickListener {
                        listener.onAddDestinationClicked(popup)
                    }
                }

                holder.text.apply {
                    setTag(R.id.timeslots_holder, holder)
                }
            }
            else -> throw NotImplementedError("Unsupported viewType $viewType")
        }
    }

    companion object {
        /**
         * View types must stay in 0 until getViewTypeCount(), as BaseAdapter requires.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_ADD = 1
    }
}
