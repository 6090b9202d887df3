package fentetec.network

import androidx.compose.animation.core.v_2
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import mapping.AbTestVariantMapper
import kotlin.jvm.internal.k_2
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

class JsonConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when(type){
        JSONObject::class.java -> AbTestVariantMapper<ResponseBody>()

        JSONArray::class.java -> v_2()

        String::class.java -> k_2()

        else -> null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when(type){
            // Both JSON types share one converter, which serializes them through toString.
            JSONObject::class.java, JSONArray::class.java -> JsonRequestBodyConverter()

            String::class.java -> StringRequestBodyConverter()

            else -> null
        }
    }
}
