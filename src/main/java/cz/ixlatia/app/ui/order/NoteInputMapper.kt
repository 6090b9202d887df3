package cz.ixlatia.app.ui.order

import io.reactivex.functions.Function

/** A failed check of the courier note counts as not passed ([kind] names the caller's stream). */
class NoteInputMapper(val kind: Int) : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false
}
