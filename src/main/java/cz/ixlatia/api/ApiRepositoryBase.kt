/*
 * Base for API repositories. It holds a scheduler that runs on the network I/O executor and a
 * reader that parses error bodies into ErrorResponse. Its companion builds multipart image parts
 * for upload.
 */
package cz.ixlatia.api

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import executors.AppExecutors
import io.reactivex.schedulers.Schedulers
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

open class ApiRepositoryBase() {

    val scheduler = Schedulers.from(AppExecutors.networkIo)
    /**
     * Created once per instance; subclasses such as AbTestService use it to parse the error bodies
     * of failed responses.
     */
    val errorReader: ObjectReader = AppObjectMapper.createMapper().readerFor(ErrorResponse::class.java)

    companion object {
        // Builds one JPEG form part named "files[index]" per URI
        @JvmStatic
        fun createImageParts(uris: List<Uri>): List<MultipartBody.Part> =
            uris.mapIndexed { index, uri ->
                val name = "files[$index]"
                // A URI with no path falls back to an empty path string.
                val file = File(uri.path ?: "")
                val body = file.asRequestBody("image/jpeg".toMediaType())
                MultipartBody.Part.createFormData(name, file.name, body)
            }
    }
}
