/*
 * Downloads an image through ImageService and decodes it into a Bitmap, falling back to the
 * caller's default bitmap on any failure. loadImage runs the request on the IO dispatcher. An
 * IOException triggers a delayed recursive retry that reuses the same ImageLoadDetails, whose
 * mutable retryCount carries the attempt count between calls. Each error path logs through
 * StateHandler.instance, which is created first if it is still null.
 */
package fentetec.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.notifications2.StateHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException

class ImageLoader  {

    val service: ImageService

    init {
        // No converter factory is added here, because Retrofit returns ResponseBody results raw
        // without one.
        service = Retrofit.Builder()
            .baseUrl("https://devices.carnivalmobile.com")
            .build()
            .create(ImageService::class.java)
    }

    suspend fun loadImage(imageLoadDetails: ImageLoadDetails) : Bitmap? {

        // not an http url: return the default bitmap at once
        if (!imageLoadDetails.imageUrl.contains("http")) {
            return imageLoadDetails.defaultBitmap
        }

        if (StateHandler.instance == null) {
            StateHandler.instance = StateHandler()
        }

       return withContext(Dispatchers.IO) {
            try {
                // use closes the response body after decoding, and decodeStream returns null for
                // data it cannot decode, which falls back to the default bitmap.
                service.getImage(imageLoadDetails.imageUrl).use {
                    return@withContext BitmapFactory.decodeStream(it.byteStream()) ?:
                    imageLoadDetails.defaultBitmap
                }
            }
            catch (t: Throwable){

                when(t) {

                    // network errors are retried after a short delay until the retry limit is reached
                    is IOException -> {
                        if (StateHandler.instance == null) {
                            StateHandler.instance = StateHandler()
                        }
                        StateHandler.instance!!.logger.error("FentetecMobile","Network error retrieving image: ${t.localizedMessage}")
                        // With a limit, a retry happens only while retryCount is 0 to 3. Failures
                        // at counts 0, 1, 2 and 3 each retry, and a failure at count 4 gives up,
                        // so there are at most five attempts.
                        if (
                            (imageLoadDetails.retryCount in (0..3)) ||
                            imageLoadDetails.retriesUnlimited
                        ) {

                            delay(500)
                            imageLoadDetails.retryCount += 1
                            if (StateHandler.instance == null) {
                                StateHandler.instance = StateHandler()
                            }
                            StateHandler.instance!!.logger.error("FentetecMobile",
                                "Network error retry ${imageLoadDetails.retryCount}"
                            )
                            // The recursive call shares the same details object, so the next
                            // attempt sees the incremented count.
                            return@withContext loadImage(imageLoadDetails)

                        } else {
                            if (StateHandler.instance == null) {
                                StateHandler.instance = StateHandler()
                            }
                            StateHandler.instance!!.logger.error("FentetecMobile","Image retry limit reached")
                            return@withContext imageLoadDetails.defaultBitmap
                        }
                    }
                    is HttpException -> {
                        if (StateHandler.instance == null) {
                            StateHandler.instance = StateHandler()
                        }
                        // A non-success HTTP status is not retried and falls through to the
                        // default bitmap below.
                        StateHandler.instance!!.logger.error("FentetecMobile","Http error retrieving image: ${t.code()}, ${t.localizedMessage}")
                    }

                    else -> {
                        if (StateHandler.instance == null) {
                            StateHandler.instance = StateHandler()
                        }
                        StateHandler.instance!!.logger.error("FentetecMobile","Error retrieving image: ${t.localizedMessage}")
                    }

                }
                return@withContext imageLoadDetails.defaultBitmap
            }
        }
    }

    data class ImageLoadDetails(
        val imageUrl: String,
        val defaultBitmap: Bitmap?,
        val retriesUnlimited: Boolean
    ) {
        /**
         * Because it is declared in the body, it is left out of the generated equals, hashCode and
         * copy, and copy resets it to 0.
         */
        var retryCount = 0
    }
}
