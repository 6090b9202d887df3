/*
 * Context wrapper that serves a SanitizedResources view over the wrapped context's resources,
 * created on the first getResources call and reused afterwards.
 */
package cz.ixlatia.framework

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LocalizedContextWrapper(context: Context) : ContextWrapper(context) {

    private val baseContext = context

    private val resourcesLazy = lazy {
        val resources = baseContext.resources
        SanitizedResources(resources)
    }

    override fun getResources(): Resources = resourcesLazy.value
}
