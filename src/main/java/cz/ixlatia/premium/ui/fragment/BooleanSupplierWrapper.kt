package cz.ixlatia.premium.ui.fragment

import kotlin.jvm.internal.FunctionAdapter

class BooleanSupplierWrapper(val predicate: () -> Boolean) : r4.b_2.a_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = predicate

    override fun k0(): Boolean = predicate()

    // Equal to any adapter of the same listener type that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is r4.b_2.a_2 && other is FunctionAdapter && predicate == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so wrappers that compare equal by delegate also share a hash
     * code.
     */
    override fun hashCode(): Int = predicate.hashCode()
}
