/*
 * Downloads a URL into a "documents" folder in the app cache and returns the saved File through a
 * suspending call. fetchFile makes sure the folder exists and enqueues the request.
 * DownloadCallback then calls resolveFileName to pick a name from the Content-Disposition header
 * or the URL, and saveResponse to write the body under that name. Both helpers are internal so the
 * callback can reach them. The coroutine stays suspended until the callback resumes it.
 */
package app.download

import android.content.Context
import android.webkit.URLUtil
import app.files.FileFetcher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DocumentDownloader(
    private val httpClient: OkHttpClient,
    private val context: Context
): FileFetcher {

    /**
     * fileName is only the fallback source for a name. DownloadCallback passes the request URL
     * here.
     */
    internal fun resolveFileName(response: Response, fileName: String): String {
        val contentDisposition = response.header("Content-Disposition") ?: ""

        // First try takes the text after "filename=" and drops the surrounding quotes. For
        // example, attachment; filename="report.pdf" gives report.pdf.
        var resolvedFileName: String? = contentDisposition.split("filename=").getOrNull(1)?.removeSurrounding("\"")
        if (!resolvedFileName.isNullOrBlank()) {
            return resolvedFileName
        }
        // Reached only when the split found no "filename=" or produced a blank name. The code
        // below uses the whole match, not the captured group.
        val regEx = Regex("^.*filename=\"(.*)\".*\$")
        val regexResult = regEx.find(contentDisposition)
        resolvedFileName = if (regexResult != null) {
            var matchedValue = regexResult.value
            // keep the part after the first '=' and strip surrounding quotes
            if (matchedValue.contains("filename")) {
                matchedValue = matchedValue.substringAfter("=")
                if (matchedValue.length > 1 && matchedValue.first() == '"' && matchedValue.last() == '"') {
                    matchedValue = matchedValue.substring(1, matchedValue.lastIndex)
                }
            }
            matchedValue
        } else {
            // With no quoted filename in the header, the name is guessed from the passed string,
            // which is the URL when called from DownloadCallback.
            URLUtil.guessFileName(fileName, null, null)
        }

        return resolvedFileName ?: UUID.randomUUID().toString()
    }

    internal fun saveResponse(response: Response, targetFolder: File, fileName: String): File {
        val body = response.body ?: throw IllegalStateException("Response doesn't contain a body")

        val outputFile = File(targetFolder, fileName)
        // The trailing separator makes a sibling folder such as documents2 fail the prefix test.
        val folderPath = targetFolder.canonicalPath + File.separator
        // Rejects names that resolve outside the folder. For example, ../x.pdf canonicalises to
        // the cache root and is refused.
        if (!outputFile.canonicalPath.startsWith(folderPath)) {
            throw IllegalStateException("File name points outside the document folder")
        }
        // A file that already exists under this name is returned as it is, and the body is not
        // read. Closing the body releases the connection.
        return if (outputFile.exists()) {
            body.close()
            outputFile
        } else {
            // use closes both streams even if the copy throws.
            BufferedInputStream(body.byteStream()).use { input ->
                FileOutputStream(outputFile).use { output -> input.copyTo(output) }
            }

            outputFile
        }
    }

    override suspend fun fetchFile(url: String): File = suspendCoroutine { continuation ->
        val targetFolder = File(context.cacheDir, DOCUMENTS_FOLDER_NAME)
        if (!targetFolder.exists()) {
            // Thrown from the coroutine block, this fails the fetch before any request is sent.
            if (!targetFolder.mkdirs()) throw IllegalStateException("Can't create document folder into cache")
        }

        val request = Request.Builder()
            .url(url)
            .build()

        // The call is enqueued asynchronously through Firebase Performance's OkHttp wrapper. The
        // URL is also the callback's fallback name source.
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), DownloadCallback(continuation, this, url, targetFolder))
    }

    private companion object {
        const val DOCUMENTS_FOLDER_NAME: String = "documents"
    }
}
