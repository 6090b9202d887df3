/*
 * A RecyclerView adapter that shows one checkable row per weekday, labels each row from a string
 * resource and checks the row that is selected. Rows get stable ids from dayOfWeekHash. List
 * updates are diffed through the nested callback that the companion object holds.
 */
package cz.ixlatia.app.ui.shoppinglists.routines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist.ui.ClickListener
import com.sezamo.app.R
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import databinding.ListItemShoppingRoutinesDayBinding
import pellevik.PelleVikDayVo

class DaysAdapter(
    val onDaySelected: (day: ShoppingListSettingsDayOfWeek) -> Unit,
) : ListAdapter<PelleVikDayVo, DaysAdapter.DayViewHolder>(DIFF_CALLBACK) {
    inner class DayViewHolder(val binding: ListItemShoppingRoutinesDayBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Stable ids must be switched on before the adapter is attached, and getItemId then has to
         * give each row its own value.
         */
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).dayOfWeekHash

    override fun onBindViewHolder(
        holder: DayViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        val dayRes =
            when (item.dayOfWeek) {
                ShoppingListSettingsDayOfWeek.MONDAY -> R.string.shopping_routines_day_mondays
                ShoppingListSettingsDayOfWeek.TUESDAY -> R.string.shopping_routines_day_tuesdays
                ShoppingListSettingsDayOfWeek.WEDNESDAY -> R.string.shopping_routines_day_wednesdays
                ShoppingListSettingsDayOfWeek.THURSDAY -> R.string.shopping_routines_day_thursdays
                ShoppingListSettingsDayOfWeek.FRIDAY -> R.string.shopping_routines_day_fridays
                ShoppingListSettingsDayOfWeek.SATURDAY -> R.string.shopping_routines_day_saturdays
                ShoppingListSettingsDayOfWeek.SUNDAY -> R.string.shopping_routines_day_sundays
                // UNDEFINED has no label, so its row is left unbound and keeps the text, check
                // state and listener it already had.
                ShoppingListSettingsDayOfWeek.UNDEFINED -> null
            }

        if (dayRes != null) {
            holder.binding.secondary.apply {
                setText(dayRes)
                isChecked = item.isSelected
                // Clicks are handled by a ClickListener that is given TYPE_DAYS, this adapter and
                // the bound item.
                setOnClickListener(ClickListener(ClickListener.TYPE_DAYS, this@DaysAdapter, item))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = DayViewHolder(ListItemShoppingRoutinesDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class DayDiffCallback : DiffUtil.ItemCallback<PelleVikDayVo>() {
        override fun areItemsTheSame(
            oldItem: PelleVikDayVo,
            newItem: PelleVikDayVo,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PelleVikDayVo,
            newItem: PelleVikDayVo,
        ) = oldItem.dayOfWeekHash == newItem.dayOfWeekHash
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PelleVikDayVo> =
            DayDiffCallback()
    }
}
