/*
 * Supplies the rows of a dropdown popup: each row is one inflated TextView that shows an item's
 * label and has a click listener bound to that item and this adapter. Rows are reused through a
 * binding stored as a view tag, so inflating happens only when no recycled row carries one.
 */
package app.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.ui.binding3.TwoTextViewBinding
import cz.ixlatia.app.ui.homepage.ListItemDispatchingClickListener
import com.sezamo.app.R

class DropdownAdapter (
	callback: DropdownViewBinder?,
	val popup: DropdownPopup
) : BaseAdapter() {
	val callback: DropdownListener? = callback
	/**
	 * The popup replaces the whole list and then calls notifyDataSetChanged so the rows redraw.
	 */
	public var items:List<DropdownData> = emptyList()

	override fun getCount():Int = items.size

	override fun getItem(position:Int):Any? = items.getOrNull(position)

	override fun getItemId(position:Int):Long {
		val item = items.getOrNull(position)
		// The row id is the hash of the string id, so items with equal ids share a row id. A
		// position past the end gives -1.
		return item?.id?.hashCode()?.toLong() ?: -1L
	}
	public override fun getView(
		position:Int,
		convertView:View?,
		parent:ViewGroup
	):View {
		// A recycled row carries its binding as a tag
		var holder:TwoTextViewBinding? = convertView?.getTag(R.id.dropdown_view_holder_id) as? TwoTextViewBinding
		if (holder == null)
		{
			val rootView = LayoutInflater
				.from(parent.context)
				.inflate(
					R.layout.list_item_dropdown_popup,
					parent,
					false
				) ?: throw NullPointerException("rootView")
			val firstText = rootView as TextView

			// The binding wraps the same TextView twice, so the label and the click listener both
			// land on one view.
			holder = TwoTextViewBinding(firstText, firstText)

		}
		val item = items.getOrNull(position)
		if (item != null)
		{
			// The popup closes before the choice is reported.
			holder.firstText.setOnClickListener(
				ListItemDispatchingClickListener(4, this, item)
			)
			holder.secondText.text = item.label
		}
		holder.firstText.setTag(R.id.dropdown_view_holder_id, holder)
		return holder.firstText
	}

	public companion object {
		public const val NO_ID:Int = 0
	}
}
