/*
 * Adapts a Kotlin lambda to BooleanCallback, evaluating by invoking it; equality and hashing
 * follow the wrapped lambda, so wrappers around one lambda compare equal.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import callback.CallbackHolder.BooleanCallback
import kotlin.jvm.internal.FunctionAdapter

class BooleanObserverWrapper(private val function: () -> Boolean) : BooleanCallback, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun evaluate() = function.invoke()

    override fun equals(other: Any?) =
        other is BooleanCallback && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
