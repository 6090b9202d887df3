/*
 * Lets one function act either as a Play services success listener, with its result ignored, or as
 * an RxJava predicate, whose result must be a Boolean.
 */
package cz.ixlatia.app.updater

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate

class RxFunctionAdapter(val function: Function1<Any?, Any?>) : OnSuccessListener<Any?>, Predicate<Any?> {
    override fun onSuccess(it: Any?) { function.invoke(it) }
    override fun test(item: Any?): Boolean =
        function.invoke(item) as Boolean
}
