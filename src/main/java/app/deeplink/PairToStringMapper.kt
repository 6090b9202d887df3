/*
 * Renders a pair as first:second, so Pair("a", 1) becomes a:1.
 */
package app.deeplink

object PairToStringMapper : (Pair<*, *>) -> CharSequence {
    override fun invoke(pair: Pair<*, *>) = "${pair.first}:${pair.second}"
}
