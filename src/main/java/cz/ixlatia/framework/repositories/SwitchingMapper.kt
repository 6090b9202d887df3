/*
 * Wraps a mapper as an RxJava Function and casts its output to a type picked by selector: 0, 1 and
 * 8 to Resource, 2 and 3 to Optional, 4 to 6 to Result, 7 to ObservableSource, and any other value
 * to PremiumUserInfo.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SwitchingMapper<T>(private val selector: Int, private val mapper: (T) -> Any?) : Function<T, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): Any? =
        when (selector) {
            0 -> mapper(value) as Resource<Any?>
            1 -> mapper(value) as Resource<Any?>
            2 -> mapper(value) as Optional<Any?>
            3 -> mapper(value) as Optional<Any?>
            4 -> mapper(value) as Result<Any?>
            5 -> mapper(value) as Result<Any?>
            6 -> mapper(value) as Result<Any?>
            7 -> mapper(value) as ObservableSource<Any?>
            8 -> mapper(value) as Resource<Any?>
            else -> mapper(value) as PremiumUserInfo
        }
}
