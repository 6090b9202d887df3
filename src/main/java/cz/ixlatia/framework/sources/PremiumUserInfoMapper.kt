/*
 * Adapts a Kotlin function into an RxJava Function, casting its result by kind: 0 and 1 to Result,
 * 2 to Resource, any other value to PremiumUserInfo.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import io.reactivex.functions.Function

class PremiumUserInfoMapper(
    @JvmField val kind: Int,
    @JvmField val mapper: (Any) -> Any,
) : Function<Any, Any> {

    override fun apply(resource: Any): Any = when (kind) {
        0 -> mapper(resource) as Result<*>
        1 -> mapper(resource) as Result<*>
        2 -> mapper(resource) as Resource<*>
        else -> mapper(resource) as PremiumUserInfo
    }
}
