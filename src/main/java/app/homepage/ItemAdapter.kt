package app.homepage

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.domain.model.ListItem

/**
 * A list of items shown by registered view holder factories: each view type is served by the first
 * factory that matches it.
 */
abstract class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ViewHolder<*>>() {

    @JvmField
    val items: MutableList<ListItem> = ArrayList()

    private val factories = ArrayList<ViewHolderFactory>()

    fun registerFactories(vararg factories: ViewHolderFactory) {
        this.factories.addAll(factories)
    }

    /** [registerFactories] under the name the premium screens call it. */
    fun setDelegates(vararg factories: ViewHolderFactory) = registerFactories(*factories)

    /** [setItems] for rows handed over in an untyped list; each row is a [ListItem]. */
    @Suppress("UNCHECKED_CAST")
    fun submitItems(newItems: List<Any>?) = setItems(newItems as List<ListItem>?)

    /** Replaces the shown items; null shows none. */
    fun setItems(newItems: List<ListItem>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        val factory = factories.firstOrNull { it.matchesViewType(viewType) }
            ?: throw IllegalStateException("No view holder factory for view type $viewType")
        return factory.createViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        (holder as ViewHolder<ListItem>).bind(items[position], position, null)
    }

    /** A row on screen observes its sources; off screen it lets them go. */
    override fun onViewAttachedToWindow(holder: ViewHolder<*>) = holder.attach()

    override fun onViewDetachedFromWindow(holder: ViewHolder<*>) = holder.detach()

    interface ViewHolderFactory {
        fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewHolder<*>
        fun matchesViewType(type: Int): Boolean
    }

    abstract class ViewHolder<T : ListItem>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T, position: Int, payloads: Parcelable?)

        val context: Context get() = itemView.context

        open fun attach() {}

        open fun detach() {}
    }
}
