/*
 * LiveData observer that forwards each value to a wrapped handler. It equals any FunctionAdapter
 * observer wrapping the same function, and its hash is that function's hash, so a fresh wrapper
 * matches for removal.
 */
package cz.ixlatia.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: ObservedValueHandler) : Observer<Any?>,
    FunctionAdapter {
    val function: (Any?) -> Unit = function

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
