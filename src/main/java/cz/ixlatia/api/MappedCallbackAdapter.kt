/*
 * Wraps a one-argument Kotlin function, such as the response converters in this package, so it can
 * serve as an RxJava Consumer or as an RxJava mapping Function. As a Consumer it only runs the
 * function for its side effects. As a Function it returns the function's value after a cast chosen
 * by kind. kind is fixed at construction, and the same instance answers both interfaces.
 */
package cz.ixlatia.api

import app.livedata.PagingManager
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.config.Module
import network.result.NetworkResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to both the consumer and the mapping function interface.
 * [kind] selects the result type that [apply] casts to.
 */
class MappedCallbackAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Function<Any?, Any?>, Consumer<Any?> {
    /**
     * Every kind, including values outside 0 to 13, invokes function once and discards its result,
     * so kind does not change what accept does.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9, 10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * The nullable casts let a null result through for every kind, while a non-null value of
     * another class throws ClassCastException. Type arguments are erased, so only the outer class
     * is checked. For example, kind 12 throws when the function returns a String, while kind 7
     * accepts any List whatever its elements. Any kind other than 0 to 28 is cast to Result, the
     * same as 28.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 both expect NetworkResult. Several kinds share a target type, so the kind
            // number alone does not identify the type.
            0 -> function.invoke(t) as NetworkResult<*>?
            1 -> function.invoke(t) as NetworkResult<*>?
            2 -> function.invoke(t) as PaymentState?
            3 -> function.invoke(t) as io.reactivex.SingleSource<*>?
            4 -> function.invoke(t) as Optional<*>?
            5 -> function.invoke(t) as Resource<*>?
            6 -> function.invoke(t) as Resource<*>?
            7 -> function.invoke(t) as List<*>?
            8 -> function.invoke(t) as Resource.Success<*>?
            9 -> function.invoke(t) as Resource<*>?
            10 -> function.invoke(t) as Optional<*>?
            11 -> function.invoke(t) as Resource<*>?
            12 -> function.invoke(t) as Boolean?
            13 -> function.invoke(t) as Boolean?
            14 -> function.invoke(t) as Optional<*>?
            15 -> function.invoke(t) as List<*>?
            16 -> function.invoke(t) as Resource<*>?
            17 -> function.invoke(t) as Boolean?
            18 -> function.invoke(t) as Unit?
            19 -> function.invoke(t) as PagingManager?
            20 -> function.invoke(t) as Resource<*>?
            21 -> function.invoke(t) as Resource<*>?
            22 -> function.invoke(t) as Resource<*>?
            23 -> function.invoke(t) as Module.DeliveryPointModule?
            24 -> function.invoke(t) as Resource<*>?
            25 -> function.invoke(t) as Resource<*>?
            26 -> function.invoke(t) as List<*>?
            27 -> function.invoke(t) as Resource<*>?
            28 -> function.invoke(t) as Result<*>?
            else -> function.invoke(t) as Result<*>?
        }
    }
}
