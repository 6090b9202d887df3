package fentetec.network

import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.MessageStream
import com.fentetec.mobile.sdk.internal.c.d_2
import config.ApiConfig
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Date

/**
 * Interceptor class that acts on every request and response that passes though the http client
 * performing activities that are common to all requests
 *
 * @property credentials holds the API key used for authentication
 */
class CarnivalInterceptor (val credentials: ApiConfig) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        val requestUrl = request.url
        // Only HTTPS requests to this exact host get the headers and credentials. Any other
        // request passes through unchanged, but it still fails below on a non-2xx reply.
        val secureCarnival = requestUrl.isHttps && requestUrl.host == "devices.carnivalmobile.com"
        if (secureCarnival) {

            val builder = request.newBuilder()
            val requestBody = request.body

            // session hash header, sent only when one is available
            if (StateHandler.instance == null) {
                // Created lazily so the session lookup has an instance. A missing tracker or
                // reference leaves the hash empty, and then the header is not sent.
                StateHandler.instance = StateHandler()
            }
            var sessionHash = StateHandler.instance!!.sessionTracker?.deviceIdRef?.get() ?: ""

            // format API key for authentication
            var user = ""
            var password = ""

            // A non-empty key is split at index 12: the first 12 characters become the Basic user
            // and the rest the password. A key under 12 characters makes substring throw. An empty
            // key sends an empty user and password.
            if (credentials.apiKey.isNotEmpty()){
                user = credentials.apiKey.substring(0,12)
                password = credentials.apiKey.substring(12)
            }

            val carnivalHeaders: MutableMap<String, String> = mutableMapOf()

            carnivalHeaders["X-Carnival-Api"] = "7"
            carnivalHeaders["X-Carnival-Platform"] = "Android"
            // Device clock in milliseconds since the epoch.
            carnivalHeaders["X-CLIENT-TIME"] = Date().time.toString()
            carnivalHeaders["Authorization"] = Credentials.basic(user, password)

            if (sessionHash.isNotEmpty()){
                carnivalHeaders["X-CARNIVAL-SESSION-HASH"] = sessionHash
            }

            // contentLength is -1 when unknown and 0 for an empty body. Neither adds Accept, so
            // bodiless GETs keep their own Accept header.
            if(requestBody != null && requestBody.contentLength() > 0)
            {
                carnivalHeaders["Accept"] = "application/json"
            }

            // header() replaces any value the request already had under the same name.
            for ((key, value) in carnivalHeaders) {
                builder.header(key, value)
            }

            // build the final request
            request = builder.build()

        }

        val response = chain.proceed(request)

        if (response.isSuccessful)
        {
            if (secureCarnival)
            {   // update the unread message count from the response header
                val unreadCount = response.header("X-CARNIVAL-UNREAD-COUNT")
                if (!unreadCount.isNullOrEmpty()) {
                    unreadCount.toIntOrNull()?.let { MessageStream.c(it) }
                }
            }

            return response
        }
        else
        {
            // log and fail on unsuccessful responses
            if (StateHandler.instance == null) {
                StateHandler.instance = StateHandler()
            }
            StateHandler.instance!!.logger.warn("FentetecMobile", ("Request unsuccessful: ${response.code}  ${response.message}"))
            // Every non-2xx response, for any host, ends in this exception instead of being
            // returned.
            throw d_2(response.code, response.message)
        }

    }
}
