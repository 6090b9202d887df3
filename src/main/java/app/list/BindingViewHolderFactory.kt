/*
 * Builds BindingViewHolder instances for one view type. The inflater lambda creates the binding
 * under the RecyclerView parent, and the binder lambda is passed unchanged to each holder.
 * matchesViewType selects this factory when the integer type equals viewType.id.
 */
package app.list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.homepage.ItemAdapter
import cz.ixlatia.domain.model.ListItem

class BindingViewHolderFactory<B : ViewBinding, T : ListItem>(

    val viewType: Identifiable,
    private val inflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) -> B,
    private val binder: ((
        binding: B,
        item: T,
        position: Int,
        payloads: Parcelable?
    ) -> Unit)?
) : ItemAdapter.ViewHolderFactory {

    /**
     * this.inflater refers to the lambda property, because the LayoutInflater parameter has the
     * same name and shadows it.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: RecyclerView
    ) = BindingViewHolder(
        this.inflater(inflater, parent),
        binder
    )

    override fun matchesViewType(type: Int) = viewType.id == type
}
