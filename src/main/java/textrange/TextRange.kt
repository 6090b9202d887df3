package textrange

/**
 * A range of character positions in a text, end exclusive.
 */
interface TextRange {
    val start: Int
    val end: Int
}

/**
 * The range of length characters from start.
 */
data class SpanRange(override val start: Int, val length: Int) : TextRange {
    override val end: Int
        get() = start + length
}
