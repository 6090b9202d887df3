/*
 * When invoked, cancels the wrapped Retrofit call whatever the cause value is.
 */
package retrofit2

import kotlinx.coroutines.CompletionHandler

class k_2(
    private val call: Call<*>,
) : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
