package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.upsell.Upsell
import reactive.ObservableSubscription

interface UpsellRemoteSource {

    /**
     * Upper, lower and checkout share one Upsell type, and none takes a store id.
     */
    fun getUpperUpsell(): ObservableSubscription<Result<Upsell>>

    fun getLowerUpsell(): ObservableSubscription<Result<Upsell>>

    fun getCheckoutUpsell(): ObservableSubscription<Result<Upsell>>
}
