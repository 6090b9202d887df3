package app.util

/**
 * Reads the tokens of a stored event line (see app.events.model), where an empty token stands for
 * a missing value.
 */
object AppUtils {
    @JvmStatic
    fun isBlankOrNullString(value: String?): Boolean = value.isNullOrBlank()

    /** The token at [index], or null when the line has no such token or it is blank. */
    @JvmStatic
    fun getValidStringAt(chunks: Array<String>, index: Int): String? =
        chunks.getOrNull(index)?.takeUnless { isBlankOrNullString(it) }
}
