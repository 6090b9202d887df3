/*
 * Shows one text field per configured Input and reports edits through InputListener. Items are
 * diffed by name, so an Input whose other fields change is rebound in its existing row instead of
 * being replaced. Each bind sets up the field based on list size and uses the placeholder as the
 * hint. It then swaps the holder's previous watcher for a new InputTextWatcher tied to the current
 * Input, so a recycled field does not keep the watcher of the item it showed before.
 */
package cz.ixlatia.app.ui.address

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.domain.model.config.Input
import app.ui.binding4.SearchTabBinding

class AddressInputAdapter(val listener: InputListener) : ListAdapter<Input, RecyclerView.ViewHolder>(
	DIFF_CALLBACK
) {
	interface InputListener {
		fun onInputChanged(name: String, inputText: String)
	}

	inner class InputViewHolder(val binding: SearchTabBinding) :
		RecyclerView.ViewHolder(binding.root as TextInputLayout) {
		/**
		 * Kept so the next bind can remove this watcher before adding another; without that,
		 * watchers would pile up on recycled fields.
		 */
		var watcher: TextWatcher? = null
	}

	class InputDiffCallback : DiffUtil.ItemCallback<Input>() {
		override fun areItemsTheSame(oldItem: Input, newItem: Input) =
			oldItem.name == newItem.name

		override fun areContentsTheSame(oldItem: Input, newItem: Input) =
			oldItem == newItem
	}

	override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.list_item_address_input, parent, false)
		val field = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.field) as TextInputEditText?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.field
			))
		return InputViewHolder(
			SearchTabBinding(
				view as TextInputLayout,
				field, 1
			)
		)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val inputHolder = holder as InputViewHolder
		val field = inputHolder.binding.field as TextInputEditText
		field.run {
			// With several inputs, each field allows 120 characters and shows a Next IME action. A
			// lone input allows 20 characters and is shown four lines tall. The choice uses the
			// item count at bind time.
			if (itemCount > 1) {
				filters = arrayOf(InputFilter.LengthFilter(120))
				imeOptions = EditorInfo.IME_ACTION_NEXT
				inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
			} else {
				filters = arrayOf(InputFilter.LengthFilter(20))
				minLines = 4
				maxLines = 4
			}
		}

		val input: Input = getItem(position)
		field.hint = input.placeholder
		inputHolder.watcher?.let { field.removeTextChangedListener(it) }
		val watcher = InputTextWatcher(this, input)
		inputHolder.watcher = watcher
		field.addTextChangedListener(watcher)
	}

	companion object {
		val DIFF_CALLBACK = InputDiffCallback()
	}
}
