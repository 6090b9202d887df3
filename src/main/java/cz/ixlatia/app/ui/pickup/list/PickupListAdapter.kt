/*
 * Shows pickup places and section headers in a RecyclerView, using each item's layout id as its
 * view type. onCreateViewHolder inflates that layout and builds its binding by looking up each
 * child view, throwing if one is missing. onBindViewHolder fills the views and stores the place on
 * its holder. The attach and detach hooks then report that place through internalCallback to
 * whatever forwarder is set. Clicks go to the listener given to the constructor.
 */
package cz.ixlatia.app.ui.pickup.list

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.flexbox.FlexboxLayout
import com.sezamo.app.R
import app.ui.binding4.LabelItemBinding
import app.ui.binding4.PickupItemBinding
import app.map.pickup.MapItem
import app.map.pickup.PickupHeaderItem
import app.map.pickup.PickupPlaceData
import androidx.viewbinding.ViewBindings

/**
 * Shows pickup places and section headers. Any other MapItem type throws in both getItemViewType
 * and onCreateViewHolder.
 */
class PickupListAdapter(val listener: PlaceSelectListener) : ListAdapter<MapItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * May be null or replaced at any time; holders keep internalCallback rather than this, so a
     * new forwarder also applies to existing holders.
     */
    var forwarder: PlaceAttachListener? = null

    /**
     * Passes attach and detach events on to the current forwarder and drops them when none is set.
     */
    val internalCallback = object : PlaceAttachListener {
        override fun onPlaceAttached(place: PickupPlaceData) {
            forwarder?.run {
                onPlaceAttached(place)
            }
        }

        override fun onPlaceDetached(place: PickupPlaceData) {
            forwarder?.run {
                onPlaceDetached(place)
            }
        }
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder must match on exactly
     * these ids.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PickupPlaceData -> R.layout.list_item_pickup
            is PickupHeaderItem -> R.layout.list_item_pickup_header
            else -> error("Not implemented, cannot deduce view type for $item, position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is PickupPlaceData -> {
                val placeHolder = holder as PlaceViewHolder
                val placeData = item
                // Kept on the holder so the attach and detach hooks can report which place the
                // view shows.
                placeHolder.placeData = placeData

                val binding = placeHolder.binding
                (binding.txtTitle as TextView).text = placeData.place.name
                (binding.txtAddress as TextView).text = placeData.place.address

                val context = placeHolder.itemView.context
                val distance = placeData.distance

                // Threshold uses the truncated integer: 1500 gives the kilometer string with 1.5,
                // while 999.9 truncates to 999 and gives the meter string.
                val distanceText = when {
                    distance == null -> ""
                    distance.toInt() >= 1000 -> context.getString(R.string.distance_kilometer, distance.toDouble() / 1000)
                    else -> context.getString(R.string.distance_meter, distance.toInt())
                }
                with(binding.txtDistance as TextView) {
                    text = distanceText
                    // With no distance the view is hidden and its text is empty.
                    isVisible = distance != null
                }

                // A per-item accurate delivery time takes precedence over the place's own delivery
                // text; the view is hidden when both are null.
                val delivery = placeData.accurateDelivery ?: placeData.place.delivery
                with(binding.deliveryTime as TextView) {
                    text = delivery
                    isVisible = delivery != null
                }
                binding.badgePrivate.isVisible = placeData.place.isPrivate
                // Set again on every bind, so the click reports the place from the latest bind.
                binding.rootLayout.setOnClickListener {
                    placeHolder.listener.onPlaceClick(placeData)
                }
            }

            is PickupHeaderItem -> {
                val headerHolder = holder as PlaceHeaderViewHolder
                val header = item

                (headerHolder.binding.labelText as TextView).setText(header.title)
            }
        }

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_pickup -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_pickup, parent, false)
                // Builds the exception named after the missing view's resource, used by each
                // lookup below.
                val missing = { id: Int ->
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                val badgePrivate = ViewBindings.findChildViewById<TextView>(view, R.id.badgePrivate)
                        ?: throw missing(R.id.badgePrivate)
                val captions = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.captions)
                        ?: throw missing(R.id.captions)
                val deliveryTime = ViewBindings.findChildViewById<TextView>(view, R.id.deliveryTime)
                        ?: throw missing(R.id.deliveryTime)
                // The inflated root is the ConstraintLayout itself, passed to the binding both as
                // its root and as its rootLayout field.
                val rootLayout = view as ConstraintLayout
                val txtAddress = ViewBindings.findChildViewById<TextView>(view, R.id.txtAddress)
                        ?: throw missing(R.id.txtAddress)
                val txtDistance = ViewBindings.findChildViewById<TextView>(view, R.id.txtDistance)
                        ?: throw missing(R.id.txtDistance)
                val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                        ?: throw missing(R.id.txtTitle)
                val binding = PickupItemBinding(rootLayout, badgePrivate, captions, deliveryTime, rootLayout,
                        txtAddress, txtDistance, txtTitle)
                PlaceViewHolder(binding, listener, internalCallback)
            }
            R.layout.list_item_pickup_header -> {
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_pickup_header, parent, false)
                        ?: throw NullPointerException("rootView")
                val textView = view as TextView
                // The header layout's root is a single TextView, used both as the binding root and
                // as the label.
                val binding = LabelItemBinding(textView, textView, 2)
                PlaceHeaderViewHolder(binding)
            }
            else -> error("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    /**
     * Header holders are ignored, and so are place holders that have not yet been bound.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val placeHolder = holder as? PlaceViewHolder
        placeHolder?.let {
            it.placeData?.let { placeData ->
                it.callback?.onPlaceDetached(placeData)
            }
        }
    }

    /**
     * Binding happens before the view is attached, so a newly shown place already has its data
     * when this reports it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val placeHolder = holder as? PlaceViewHolder
        placeHolder?.let {
            it.placeData?.let { placeData ->
                it.callback?.onPlaceAttached(placeData)
            }
        }
    }

    class PlaceHeaderViewHolder(val binding: LabelItemBinding) : RecyclerView.ViewHolder(binding.rootView as TextView)

    class PlaceViewHolder(val binding: PickupItemBinding, val listener: PlaceSelectListener, val callback: PlaceAttachListener?)
        : RecyclerView.ViewHolder(binding.rootView) {

        var placeData: PickupPlaceData? = null
    }

    interface PlaceSelectListener {
        fun onPlaceClick(place: PickupPlaceData)
    }

    companion object {
        /**
         * A single shared callback instance serves every adapter instance.
         */
        val DIFF_CALLBACK = PickupItemDiffCallback()
    }

    interface PlaceAttachListener {
        fun onPlaceAttached(place: PickupPlaceData)
        fun onPlaceDetached(place: PickupPlaceData)
    }

    /**
     * areItemsTheSame matches items by id alone, so ids need to be unique across places and
     * headers. areContentsTheSame compares whole items by equality.
     */
    class PickupItemDiffCallback : DiffUtil.ItemCallback<MapItem>() {

        override fun areContentsTheSame(oldItem: MapItem, newItem: MapItem): Boolean {
            // Depends on MapItem equality; without a value-based equals, every new item counts as
            // changed and is rebound.
            return newItem == oldItem
        }

        override fun areItemsTheSame(oldItem: MapItem, newItem: MapItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
