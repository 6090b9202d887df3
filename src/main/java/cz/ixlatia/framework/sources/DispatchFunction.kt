/*
 * Adapts a stored payload to an RxJava Function and picks how to treat it by caseIndex. Indices 0
 * to 4 cast payload to a one-argument function and return its result; any other index treats
 * payload as a UserRepository2, saves the incoming favorites list to its database and passes the
 * same list on.
 */
package cz.ixlatia.framework.sources

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import io.reactivex.functions.Function

class DispatchFunction(val payload: Any, val caseIndex: Int) : Function<Any, Any> {

    @Throws(JsonProcessingException::class)
    override fun apply(t: Any): Any {
        return when (caseIndex) {
            0 -> (payload as (Any) -> Result<*>).invoke(t)
            1 -> (payload as (Any) -> Result<*>).invoke(t)
            2 -> (payload as (Any) -> Optional<*>).invoke(t)
            3 -> (payload as (Any) -> Price).invoke(t)
            4 -> (payload as (Any) -> PremiumUserInfo).invoke(t)
            else -> (payload as UserRepository2).run {
                (t as List<app.checkout.model.Favorite>).also { database.saveFavorites(it) }
            }
        }
    }
}
