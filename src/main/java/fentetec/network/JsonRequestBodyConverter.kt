package fentetec.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * Converter for converting JSONObject and JSONArray objects to a json request body,
 * used by the Retrofit library to provide a body for the request service call
 */
class JsonRequestBodyConverter : Converter<Any, RequestBody>
{
    companion object
    {
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
    override fun convert(value: Any): RequestBody
    {
        // toString of a JSONObject or JSONArray yields its JSON text. Any other value would be
        // sent as its plain toString under the JSON media type.
        return RequestBody.create(mediaType, value.toString())
    }
}
