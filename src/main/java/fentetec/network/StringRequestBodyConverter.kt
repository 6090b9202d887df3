package fentetec.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * Converter for converting String objects to a basic text body, used by the Retrofit library to supply a body for their request
 * service call
 */
class StringRequestBodyConverter : Converter<String, RequestBody>
{
    companion object
    {
        val mediaType: MediaType? = "text/plain; charset=utf-8".toMediaTypeOrNull()
    }
    override fun convert(value: String): RequestBody
    {
        // The string is sent as is, encoded with the UTF-8 charset named in the media type.
        return RequestBody.create(mediaType, value)
    }
}
