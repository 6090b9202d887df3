package app.viewholder

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.framework.base.BaseListAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holder state is stored in the stateManager passed in, keyed by stable item ID, so it is kept
 * outside the holder itself.
 */
open class StatefulViewHolder(
    view: View,
    protected val stateManager: BaseListAdapter.StateCache
) : RecyclerView.ViewHolder(view) {

    internal val restored = AtomicBoolean(false)

    val isRestored: Boolean get() = restored.get()

    open fun onAttach() {}

    open fun onDetach() {}

    /**
     * Return a stable ID for this item, or RecyclerView.NO_ID (default) if its state should not be saved.
     */
    open fun getStableItemId(): Long = RecyclerView.NO_ID

    /**
     * Override to provide a Parcelable representing the ViewHolder's internal state.
     * Return null if no state needs saving.
     * This is stored by persistState().
     */
    open fun saveState(): Parcelable? = null

    /**
     * Stores the state from saveState() under the stable ID, if there is one.
     */
    fun persistState() {
        // saveState() runs even without a stable ID, and its result is then dropped. With an ID, a
        // null result is still stored.
        val stateToSave = saveState()
        val itemId = getStableItemId()
        if (itemId != RecyclerView.NO_ID) {
            // Only save if we have a stable ID
            stateManager.states.put(itemId, stateToSave)
        }
    }

    /** What persistState() last stored for this holder's stable ID. */
    fun savedState(): Parcelable? = stateManager.states[getStableItemId()]
}
