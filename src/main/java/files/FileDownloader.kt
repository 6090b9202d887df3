package files

import app.files.FileFetcher
import java.io.File

/**
 * Downloads a document to a local file through the app's [FileFetcher] (app.download.DocumentDownloader).
 */
class FileDownloader(private val fileFetcher: FileFetcher) {

    suspend fun download(url: String): File = fileFetcher.fetchFile(url)
}
