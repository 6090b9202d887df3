/*
 * Wraps an output stream to count the bytes written for a request batch. Each write goes to out
 * first, then addBytes credits the RequestProgress that setCurrentRequest picked from progressMap
 * and raises the batch total. reportProgress notifies the batch's OnProgressCallbacks once the
 * total has grown by the SDK threshold or reached maxBytes. close then flushes every request's
 * progress and a final batch report.
 */
package app.request.progress

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.RequestProgress
import com.facebook.internal.Validate
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.HashMap

internal class ProgressFilterOutputStream(
    out: OutputStream?,
    private val listener: GraphRequestBatch,
    private val progressMap: HashMap<GraphRequest, RequestProgress>,
    private val maxBytes: Long,
) : FilterOutputStream(out), ProgressStream {
    private var bytesWritten: Long = 0
    private var lastReportedBytes: Long = 0
    private var currentProgress: RequestProgress? = null
    /**
     * init checks that the SDK is initialized before reading this threshold from FacebookSdk.
     */
    private val stepBytes: Long

    init {
        Validate.sdkInitialized()
        stepBytes = FacebookSdk.getOnProgressThreshold()
    }

    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addBytes(length.toLong())
    }

    override fun write(b: Int) {
        out.write(b)
        addBytes(1)
    }

    override fun setCurrentRequest(request: GraphRequest?) {
        // A request missing from progressMap also gives null, and its bytes then count only toward
        // the batch total.
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    fun addBytes(bytes: Long) {
        val progress = currentProgress
        progress?.also {
            progress.addProgress(bytes)
        }

        bytesWritten += bytes
        // Example: with a threshold of 100 and the last report at 0, writes of 60 and then 50
        // trigger a report at 110. The next report comes at 210 or more, or at maxBytes.
        if (bytesWritten >= lastReportedBytes + stepBytes ||
            bytesWritten >= maxBytes
        ) {
            reportProgress()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (progress in progressMap.values) {
            progress.reportProgress()
        }
        reportProgress()
    }

    fun reportProgress() {
        // Nothing is sent when no bytes arrived since the last report, so close right after a
        // report adds no duplicate.
        if (bytesWritten > lastReportedBytes) {
            for (callback in listener.callbacks) {
                if (callback is GraphRequestBatch.OnProgressCallback) {
                    // Posted to the batch's handler when it has one, otherwise notified right away.
                    listener.callbackHandler?.post(
                        Runnable { callback.onBatchProgress(listener, bytesWritten, maxBytes) },
                    ) ?: callback.onBatchProgress(listener, bytesWritten, maxBytes)
                }
            }
            lastReportedBytes = bytesWritten
        }
    }

    companion object {
        const val ZERO = 0
    }
}
