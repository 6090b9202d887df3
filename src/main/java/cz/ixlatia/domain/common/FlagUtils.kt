/*
 * Bitmask helpers for testing, setting and clearing flag bits within an Int.
 */
package cz.ixlatia.domain.common

object FlagUtils {
    fun hasFlag(binInt: Int, flag: Int): Boolean {
        // True only when every bit of flag is set: 0b0110 with flag 0b0011 gives 0b0010, so false.
        // A zero flag always yields true.
        return binInt and flag == flag
    }

    fun setFlag(binInt: Int, flag: Int, enabled: Boolean): Int {
        return if (enabled) {
            binInt or flag
        } else {
            // Clears only flag's bits and leaves all other bits unchanged.
            binInt and flag.inv()
        }
    }
}
