/*
 * Enumerates slot kinds, each carrying the text that its toString returns.
 */
package cz.ixlatia.domain.model.slots

enum class SlotType(private val localValue: String){
    EXPRESS("EXPRESS"),
    ON_TIME("ON_TIME"),
    VIRTUAL("VIRTUAL"),
    UNKNOWN("unknown");

    /**
     * UNKNOWN prints as lowercase "unknown", unlike the uppercase text of the other constants.
     */
    override fun toString(): String {
        return localValue
    }
}
