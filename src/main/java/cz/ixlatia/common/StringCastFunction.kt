/*
 * Casts its argument to a nullable String, and any other type throws.
 */
package cz.ixlatia.common

internal object StringCastFunction : (Any?) -> String? {
    override fun invoke(p1: Any?): String? {
        return p1 as String?
    }
}
