package savedcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import viewbinding.SavedCardItemBinding

/**
 * The saved payment cards, one row each; checking a row's box (or tapping the row) reports that
 * card's id to [onItemSelected]. The screen sets the items and rebinds the whole list.
 */
class SavedCardAdapter(private val onItemSelected: (String) -> Unit) :
    RecyclerView.Adapter<SavedCardAdapter.SavedCardViewHolder>() {

    private var items: List<PaymentCardVo> = emptyList()

    fun setItems(items: List<PaymentCardVo>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder =
        SavedCardViewHolder(SavedCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {
        val card = items[position]
        with(holder.binding) {
            cardIssuer.text = card.issuer
            cardNumber.text = card.number
            cardIssuerIcon.loadImageWithDefaults(card.logo, size = ImageSize.LIST)
            // The listener is detached while the stored selection is shown, so binding reports
            // nothing.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = card.selected
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) onItemSelected(card.id)
            }
            root.setOnClickListener { checkBox.isChecked = true }
        }
    }

    class SavedCardViewHolder(val binding: SavedCardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
