/*
 * Wraps a Retrofit-generated UrlDownloadApi in a TrackingHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.api.tracking.UrlDownloadApi
import cz.ixlatia.api.tracking.TrackingHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TrackingApiDefinition : Function2<Scope, ParametersHolder, TrackingHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TrackingHolder {
        // Uses the Retrofit registered under the name retrofit_no_headers rather than the default
        // one; the lookup throws if that qualifier has no definition.
        val api = p1.get<Retrofit>(qualifier = named("retrofit_no_headers"))
            .create(UrlDownloadApi::class.java)
        return TrackingHolder(api)
    }
}
