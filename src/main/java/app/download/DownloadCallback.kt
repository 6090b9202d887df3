/*
 * Bridges OkHttp's asynchronous callback to the suspended fetchFile call. Each branch resumes the
 * continuation once, with either the saved File or an exception.
 */
package app.download

import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class DownloadCallback(
    private val continuation: Continuation<File>,
    private val downloader: DocumentDownloader,
    private val fileName: String,
    private val targetFile: File) : okhttp3.Callback {

    /**
     * Network-level failures reach the caller unchanged.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // For a status outside 2xx, the response is closed and its status message becomes the
        // error.
        if (!response.isSuccessful) { response.close(); continuation.resumeWithException(IllegalStateException(response.message)) }
        else try {
            val resolvedFileName = downloader.resolveFileName(response, fileName)
            continuation.resume(downloader.saveResponse(response, targetFile, resolvedFileName))
        }
        catch (e: IllegalStateException) { continuation.resumeWithException(e) }
        catch (e: IOException) { continuation.resumeWithException(e) }
    }
}
