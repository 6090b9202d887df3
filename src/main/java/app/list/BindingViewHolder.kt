/*
 * Wraps a view binding in an ItemAdapter view holder and forwards each bind call to the optional
 * callback; a null callback makes binding a no-op.
 */
package app.list

import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import app.homepage.ItemAdapter
import cz.ixlatia.domain.model.ListItem

class BindingViewHolder<T : ListItem, B : ViewBinding>(

    val binding: B,
    private val onBind: ((
        binding: B,
        item: T,
        position: Int,
        payloads: Parcelable?
    ) -> Unit)?
) : ItemAdapter.ViewHolder<T>(binding.root) {

    override fun bind(item: T, position: Int, payloads: Parcelable?) {
        onBind?.invoke(binding, item, position, payloads)
    }
}
