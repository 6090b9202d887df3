/*
 * onNavigateUp returns exactly what the wrapped function returns, and identity is taken from that
 * function.
 */
package cz.ixlatia.baby_club.ui.fragment

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to the boolean callback interface.
class FlagSupplierAdapter(
    val function: () -> Boolean,
) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean = function()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only the two interfaces are checked, not this class, so an instance equals a
     * FlagSupplierWrapper around the same function; hashCode agrees because both use the
     * function's hash.
     */
    override fun equals(other: Any?): Boolean = (other is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener) && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
