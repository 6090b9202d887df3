/*
 * Wraps a Boolean-returning function as AppBarConfiguration's OnNavigateUpListener, so
 * onNavigateUp returns whatever the function returns, and exposes that function through
 * FunctionAdapter so that equality and hashing follow the wrapped function.
 */
package cz.ixlatia.chef.ui.homepage

import kotlin.jvm.internal.FunctionAdapter

class HomepageBooleanAdapter(private val predicate: () -> Boolean): androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean = predicate()

    override fun getFunctionDelegate(): Function<*> = predicate

    // Equal to any adapter of the same interface wrapping the same function
    override fun equals(other: Any?): Boolean =
        other is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && predicate == other.getFunctionDelegate()

    /**
     * Hashing on the predicate keeps hashCode consistent with equals, which compares predicates.
     */
    override fun hashCode(): Int = predicate.hashCode()
}
