package cz.ixlatia.api

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The claim-status converters under the names the complaint success screen calls them by. */
typealias PatchReasonResponseHandler = ComplaintClaimUpdateResponseConverter
typealias PatchOtherReasonResponseHandler = ComplaintClaimUpdateResponseConverter
typealias PhotoUploadResponseHandler = ComplaintClaimUpdateResponseConverter

/** One `files` part per compressed photo (file URIs, as the image compressor hands them on). */
fun createPhotoParts(photos: List<Uri>): List<MultipartBody.Part> = photos.map {
    val file = File(requireNotNull(it.path))
    MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/jpeg".toMediaType()))
}
