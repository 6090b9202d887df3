/*
 * Adapts one callback to an Rx predicate, whose result must be Boolean, and to a success listener
 * that ignores the result.
 */
package cz.ixlatia.app.sync

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate

class FunctionConsumerPredicate<T>(val callback: (T) -> Any?) : Predicate<T>, OnSuccessListener<T> {
    override fun onSuccess(t: T) {
        callback.invoke(t)
    }

    override fun test(t: T): Boolean = callback.invoke(t) as Boolean
}
