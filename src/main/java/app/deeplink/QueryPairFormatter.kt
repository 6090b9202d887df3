/*
 * Formats a pair as first=second, and a null second prints as null.
 */
package app.deeplink

val QueryPairFormatter = { it: Pair<Any, Any?> -> "${it.first}=${it.second}" }
