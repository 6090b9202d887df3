/*
 * Creates the BannersApi Retrofit service from the Retrofit instance registered under the
 * retrofit_no_cache qualifier, not the default one.
 */
package cz.ixlatia.app

import banners.BannersApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val BannersApiSingleDefinition: Scope.(ParametersHolder) -> BannersApi =
    {
        get<Retrofit>(named("retrofit_no_cache")).create(BannersApi::class.java)
    }
