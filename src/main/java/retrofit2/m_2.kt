/*
 * Resumes a suspended coroutine from either a Retrofit callback or a Play services Task
 * completion, turning each outcome into a value, an exception or a cancellation.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class m_2(
    val continuation: CancellableContinuation<Any?>,
) : Callback<Any>, OnCompleteListener<Any?> {
    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>,
    ) {
        // A successful response with a null body fails with KotlinNullPointerException naming the
        // interface method; a non-2xx status becomes HttpException.
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The method is read from the Invocation tag Retrofit attaches to the requests it
                // creates; the !! throws if that tag is absent.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " + method.declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(
        call: Call<Any>,
        t: Throwable,
    ) {
        continuation.resumeWithException(t)
    }

    override fun onComplete(task: Task<Any?>) {
        val e = task.exception
        // Only when the exception is null is isCanceled checked, choosing between cancelling and
        // resuming with the result.
        if (e == null) {
            if (task.isCanceled) {
                // cancel(null) cancels the coroutine with no specific cause.
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(e)
        }
    }
}
