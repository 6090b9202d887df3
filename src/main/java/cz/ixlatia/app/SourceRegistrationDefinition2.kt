package cz.ixlatia.app

import cz.ixlatia.framework.sources.CallbackDispatcher
import cz.ixlatia.framework.sources.CategoryStructureCacheSourceImpl
import gx.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object SourceRegistrationDefinition2 : Lambda<Any>(2), Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, params: a_2): Any {
        val source = CategoryStructureCacheSourceImpl()
        // Every invocation appends another listener to the shared list, and nothing here ever
        // removes it.
        CallbackDispatcher.listeners.add(source)
        return source
    }
}
