/*
 * Adapts one untyped function into an RxJava Function and checks its result by casting it to the
 * type selected by index. apply calls the function exactly once per item and returns that same
 * object after the cast. A mismatch throws ClassCastException inside the stream. Because the
 * target types are non-nullable, a null result also fails. The index has to match the type the
 * wrapped function actually returns.
 */
package cz.ixlatia.api

import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.app.vm.search.SearchDefaults
import cz.ixlatia.framework.sources.ApiConfigRemoteSourceImpl
import network.result.NetworkResult

class IndexedMapper(val index: Int, val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?> {
    /**
     * The casts use star projections, so only the outer class is checked and type arguments are
     * not.
     */
    override fun apply(parameter: Any?): Any? {
        return when (index) {
            0 -> {
                function.invoke(parameter) as NetworkResult<*>
            }
            1 -> {
                function.invoke(parameter) as Optional<*>
            }
            2 -> {
                function.invoke(parameter) as Resource<*>
            }
            3 -> {
                function.invoke(parameter) as Optional<*>
            }
            4 -> {
                // Index 4 accepts only PaymentState.Success. Any other PaymentState fails the
                // cast.
                function.invoke(parameter) as PaymentState.Success<*>
            }
            5 -> {
                // Index 5 is narrower than the plain Resource indexes. For example, a Resource
                // that is not Resource.Success makes apply throw here, while it would pass at
                // index 2.
                function.invoke(parameter) as Resource.Success<*>
            }
            6 -> {
                function.invoke(parameter) as Resource<*>
            }
            7 -> {
                function.invoke(parameter) as Resource<*>
            }
            8 -> {
                function.invoke(parameter) as Result<*>
            }
            9 -> {
                function.invoke(parameter) as Optional<*>
            }
            10 -> {
                function.invoke(parameter) as Resource<*>
            }
            11 -> {
                // Indexes 11, 12, 15 and 20 expect an ObservableSource, which suits operators such
                // as flatMap that subscribe to the returned source.
                function.invoke(parameter) as io.reactivex.ObservableSource<*>
            }
            12 -> {
                function.invoke(parameter) as io.reactivex.ObservableSource<*>
            }
            13 -> {
                function.invoke(parameter) as Optional<*>
            }
            14 -> {
                function.invoke(parameter) as Resource<*>
            }
            15 -> {
                function.invoke(parameter) as io.reactivex.ObservableSource<*>
            }
            16 -> {
                function.invoke(parameter) as Resource<*>
            }
            17 -> {
                function.invoke(parameter) as Resource<*>
            }
            18 -> {
                // Index 18 expects a PremiumModule object rather than a wrapper type.
                function.invoke(parameter) as cz.ixlatia.domain.model.config.Module.PremiumModule
            }
            19 -> {
                function.invoke(parameter) as Resource<*>
            }
            20 -> {
                function.invoke(parameter) as io.reactivex.ObservableSource<*>
            }
            21 -> {
                function.invoke(parameter) as Resource<*>
            }
            22 -> {
                ApiConfigRemoteSourceImpl.defaultConfig
                function.invoke(parameter) as Resource<*>
            }
            23 -> {
                function.invoke(parameter) as Result<*>
            }
            24 -> {
                function.invoke(parameter) as Result<*>
            }
            25 -> {
                function.invoke(parameter) as Result<*>
            }
            26 -> {
                function.invoke(parameter) as Optional<*>
            }
            27 -> {
                function.invoke(parameter) as Optional<*>
            }
            28 -> {
                function.invoke(parameter) as Optional<*>
            }
            else -> {
                SearchDefaults.defaultSort
                // Index 29, any higher index and any negative index all fall through to here and
                // require a Resource.
                function.invoke(parameter) as Resource<*>
            }
        }
    }
}
