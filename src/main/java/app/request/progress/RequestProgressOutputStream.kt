/*
 * Discards written bytes and only measures them. Each write is added through addToMax to the
 * RequestProgress of the request set by setCurrentRequest, building each request's expected size.
 */
package app.request.progress

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.RequestProgress
import java.io.OutputStream
import java.util.HashMap

internal class RequestProgressOutputStream(
    private val handler: Handler?,
) : OutputStream(), ProgressStream {
    private val progressMap: MutableMap<GraphRequest, RequestProgress> = HashMap()
    private var currentRequest: GraphRequest? = null
    private var currentProgress: RequestProgress? = null
    private var totalBytes = 0

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(b: Int) {
        addBytes(1)
    }

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    fun addBytes(bytes: Long) {
        // Bytes written while no request is set are dropped and not even counted in totalBytes.
        val request = currentRequest ?: return
        // A RequestProgress is created on the first write for a request and stored in progressMap,
        // so a later setCurrentRequest for that request finds it.
        if (currentProgress == null) {
            currentProgress = RequestProgress(handler, request).also {
                progressMap[request] = it
            }
        }
        currentProgress?.also {
            it.addToMax(bytes)
        }
        totalBytes += bytes.toInt()
    }
}
