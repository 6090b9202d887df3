/*
 * Resumes a suspended coroutine from a Retrofit callback. A 2xx response resumes with its body,
 * which may be null; a non-2xx response throws HttpException, and a transport failure rethrows its
 * Throwable.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class n_2(
    val continuation: CancellableContinuation<Any?>,
) : Callback<Any?> {
    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(
        call: Call<Any?>,
        t: Throwable,
    ) {
        continuation.resumeWithException(t)
    }
}
