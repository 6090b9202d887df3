package lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Hands each value of [state] to [block] while the fragment's view is started. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.observeState(state: Flow<T>, block: (T) -> Unit) =
    util.observeState(viewLifecycleOwner, state) { block(it as T) }
