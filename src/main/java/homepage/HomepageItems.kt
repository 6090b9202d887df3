package homepage

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ItemAdapter
import cz.ixlatia.domain.model.ListItem

/**
 * The form of [ItemAdapter] that the profile's premium and help rows name: a row that observes its
 * source while on screen (onAttach/onDetach) and a factory that says which view type it serves.
 */
object HomepageItems {

    abstract class HomepageItemViewHolder(view: View) : ItemAdapter.ViewHolder<ListItem>(view) {
        open fun onAttach() {}

        open fun onDetach() {}

        final override fun attach() = onAttach()

        final override fun detach() = onDetach()
    }

    interface HomepageViewHolderFactory : ItemAdapter.ViewHolderFactory {
        fun handlesViewType(viewType: Int): Boolean

        override fun matchesViewType(type: Int) = handlesViewType(type)

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): HomepageItemViewHolder
    }
}
