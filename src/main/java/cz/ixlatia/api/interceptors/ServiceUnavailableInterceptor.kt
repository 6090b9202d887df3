/*
 * Inspects each response's status; for 403 or 503 it records a throwable to Crashlytics whose
 * message is the code and then the URL, like "503: " followed by the URL.
 */
package cz.ixlatia.api.interceptors

import cz.ixlatia.api.FlagToggleHandler
import okhttp3.Interceptor
import okhttp3.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ServiceUnavailableInterceptor(private val callback: FlagToggleHandler) : Interceptor {

    // Reports 403/503 responses and tells the callback whether one was received.
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if(listOf(403, 503).contains(response.code)){
            FirebaseCrashlytics.getInstance().recordException(Throwable(response.code.toString() + ": " + response.request.url))
        }

        // Called for every response, with false for any other code; a failure thrown by proceed
        // skips it.
        callback.invoke(listOf(403, 503).contains(response.code))

        return response
    }

}
