/*
 * Returns null for any input, so every row shares one content type.
 */
package cz.ixlatia.app.ui.delistedfavs

object NullItemLambda : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
