/*
 * Pairs a text with its spans, and the vararg constructor collects them.
 */
package cz.ixlatia.common

data class StringSpanWrapper(val text: String, val spans: List<Any>) {
    constructor(text: String, vararg spans: Any) : this(text, spans.toList())
}
