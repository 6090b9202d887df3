package cz.ixlatia.chef.ui.homepage

import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hashing follow the wrapped predicate, so two adapters around one function count as
 * the same.
 */
class HomepageBooleanAdapter(private val predicate: () -> Boolean): r4.b_2.a_2, FunctionAdapter {
    override fun k0(): Boolean = predicate()

    override fun getFunctionDelegate(): Function<*> = predicate

    // Equal to any adapter of the same interface wrapping the same function
    override fun equals(other: Any?): Boolean =
        other is r4.b_2.a_2 && other is FunctionAdapter && predicate == other.getFunctionDelegate()

    override fun hashCode(): Int = predicate.hashCode()
}
