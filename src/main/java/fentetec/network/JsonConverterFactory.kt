/*
 * Retrofit converter factory that maps JSONObject, JSONArray and String to and from HTTP bodies.
 * For any other type it returns null, so Retrofit consults its next factory.
 */
package fentetec.network

import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

class JsonConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when(type){
        // Types are matched by exact class, so subclasses and generic types get no converter here.
        JSONObject::class.java -> Converter<ResponseBody, JSONObject> { JSONObject(it.string()) }

        JSONArray::class.java -> Converter<ResponseBody, JSONArray> { JSONArray(it.string()) }

        String::class.java -> Converter<ResponseBody, String> { it.string() }

        else -> null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when(type){
            // Both JSON types are serialized with toString as application/json, and a String is
            // sent as text/plain.
            JSONObject::class.java, JSONArray::class.java -> JsonRequestBodyConverter()

            String::class.java -> StringRequestBodyConverter()

            else -> null
        }
    }
}
