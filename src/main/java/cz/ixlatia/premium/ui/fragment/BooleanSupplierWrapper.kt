package cz.ixlatia.premium.ui.fragment

import kotlin.jvm.internal.FunctionAdapter

class BooleanSupplierWrapper(val predicate: () -> Boolean) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = predicate

    override fun onNavigateUp(): Boolean = predicate()

    // Equal to any adapter of the same listener type that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && predicate == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so wrappers that compare equal by delegate also share a hash
     * code.
     */
    override fun hashCode(): Int = predicate.hashCode()
}
