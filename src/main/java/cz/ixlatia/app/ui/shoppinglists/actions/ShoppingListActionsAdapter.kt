/*
 * Shows shopping list actions as tappable rows in a RecyclerView, each with a tinted icon and a
 * label. A tap hands that row's action to the listener. Items arrive through submitList and are
 * compared by the diff callback. Stable ids come from each action's id, so RecyclerView can match
 * rows across list updates.
 */
package cz.ixlatia.app.ui.shoppinglists.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import com.sezamo.app.databinding.ListItemShoppingListActionBinding
import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo
import cz.ixlatia.common.context

class ShoppingListActionsAdapter(val listener: ShoppingListActionListener) :
    ListAdapter<ShoppingListActionVo, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            val diffCallback = ShoppingListActionDiffCallback()
        }

        init {
            // Set in init because RecyclerView rejects this change once the adapter has observers,
            // which happens as soon as it is attached.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            // Each action needs a distinct id. With duplicate ids, RecyclerView would mix up rows
            // when it reuses or animates them.
            return getItem(position).id
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates ActionViewHolder.
            with(holder as ActionViewHolder) {
                val item = getItem(position)
                h_2.i(item.testingId)
                // The listener is replaced on every bind, so a recycled row reports the item it
                // shows now, not the first one it held.
                binding.root.setOnClickListener { listener.onActionSelected(item) }
                binding.image.setImageResource(item.iconResId)
                // Accent actions get a red tint and red text style; all others get the primary
                // colour and regular style. Both branches always set a value, so a recycled row
                // never keeps the look of its previous item.
                binding.image.imageTintList = ContextCompat.getColorStateList(
                    context,
                    if (item.hasAccent) {
                        R.color.ds_red_60
                    } else {
                        R.color.colorPrimary
                    }
                )
                binding.txtAction.setText(item.stringResId)
                binding.txtAction.setTextAppearance(
                    if (item.hasAccent) R.style.App_DS_TextAppearance_Body_M_Regular_Red
                    else R.style.App_DS_TextAppearance_Body_M_Regular
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ActionViewHolder(
                ListItemShoppingListActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        inner class ActionViewHolder(val binding: ListItemShoppingListActionBinding) :
            RecyclerView.ViewHolder(binding.root)

        class ShoppingListActionDiffCallback : DiffUtil.ItemCallback<ShoppingListActionVo>() {
            override fun areItemsTheSame(
                oldItem: ShoppingListActionVo,
                newItem: ShoppingListActionVo
            ): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: ShoppingListActionVo,
                newItem: ShoppingListActionVo
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
