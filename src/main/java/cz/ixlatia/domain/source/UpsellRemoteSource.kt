/*
 * Fetches the upper, lower and checkout upsell variants, each as an Observable of Result and none
 * taking parameters.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.upsell.Upsell
import io.reactivex.Observable

interface UpsellRemoteSource {

    fun getUpperUpsell(): Observable<Result<Upsell>>

    fun getLowerUpsell(): Observable<Result<Upsell>>

    fun getCheckoutUpsell(): Observable<Result<Upsell>>
}
