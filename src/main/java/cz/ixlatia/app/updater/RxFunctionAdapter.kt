package cz.ixlatia.app.updater

import predicates.ItemPredicate
import tasks.SuccessListener

class RxFunctionAdapter(val function: Function1<Any?, Any?>) : SuccessListener, ItemPredicate {
    override fun onSuccess(it: Any?) { function.invoke(it) }
    /**
     * The function must return a Boolean here, or the cast throws.
     */
    override fun test(item: Any?): Boolean =
        function.invoke(item) as Boolean
}
