package cz.ixlatia.app

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/*
 * The app's definition files are written as two-argument functions of the scope and the
 * parameters, several of them in their compiled form (declared to return Any, or as the JVM's
 * Function2). The modules register them under the type their callers ask for; these two forms of
 * single take such a definition and hand back what it builds as that type.
 */

/** A definition whose declared result is wider than the type it is registered under. */
internal inline fun <reified T> Module.single(
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = false,
    noinline definition: (Scope, ParametersHolder) -> Any?
): KoinDefinition<T> = single(qualifier, createdAtStart) { definition(this, it) as T }

/** A definition written against the JVM's Function2. */
@JvmName("singleJvmFunction")
internal inline fun <reified T> Module.single(
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = false,
    definition: kotlin.jvm.functions.Function2<Scope, ParametersHolder, Any?>
): KoinDefinition<T> = single(qualifier, createdAtStart) { definition.invoke(this, it) as T }
