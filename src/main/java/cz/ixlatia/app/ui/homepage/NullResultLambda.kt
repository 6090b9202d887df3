/*
 * Returns null for any argument, ignoring what it is given.
 */
package cz.ixlatia.app.ui.homepage

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(id: Any?): Any? {
        return null
    }
}
