/*
 * Builds the OkHttp response cache as a Koin definition function, placing it in a "retrofit.tmp"
 * folder inside the Android cache directory, with its size limit taken from ConnectionSettings.
 */
package cz.ixlatia.api

import org.koin.android.ext.koin.androidContext
import okhttp3.Cache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import java.io.File

/**
 * Creates the HTTP cache in the app's cache directory.
 */
class RetrofitCacheFactory(
        private val settings: ConnectionSettings
) : Function2<Scope, ParametersHolder, Cache> {

    /**
     * Each call creates a new Cache object, and the parameters holder is not used.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Cache =
            Cache(
                    directory  = File(scope.androidContext().cacheDir, "retrofit.tmp"),
                    maxSize = settings.cacheSize
            )

}
