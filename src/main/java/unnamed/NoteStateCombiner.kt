package unnamed

import io.reactivex.functions.BiFunction

/**
 * The courier note's state from its two checks: the note is fine when its length is within the
 * limit or when it is empty (no note at all).
 */
class NoteStateCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(withinLimit: Boolean, empty: Boolean): Boolean = withinLimit || empty
}
