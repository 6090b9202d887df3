/*
 * Re-saves picked images into the device MediaStore and reports file uris for the new copies, in
 * input order. All state lives in the singleton, so fragment and listener must be set before
 * compressImages is called. compressImages decodes and inserts the images on the computation
 * scheduler, then hands the collected list to the listener on the main thread. A successful run
 * clears the fields, so every run needs them set again.
 */
package cz.ixlatia.app.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.sezamo.app.R
import io.reactivex.Single
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File

object ImageCompressor {
    /**
     * Supplies the context for a run; while it is null, compressImages does nothing.
     */
    @JvmField
    var fragment: Fragment? = null
    @JvmField
    var sampleSize: Int = 1
    @JvmField
    var outputFile: File? = null
    @JvmField
    var listener: CompressListener? = null
    @JvmField
    var subscription: io.reactivex.internal.observers.ConsumerSingleObserver<List<Uri>>? = null

    fun compressImages(uris: List<Uri>) {
        // Any current run is disposed before the new run starts.
        subscription?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        fragment?.let { it ->
            val applicationContext = it.requireContext()
            // Trampoline subscribes on the calling thread, and observeOn then moves bitmap
            // decoding and MediaStore writes onto the computation pool.
            val source = Single.just(uris)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
            // Emits the uris of the list one by one
            val singleUris = source.flattenAsObservable { list: List<Uri> -> list }
            val storedUris = singleUris.map { localUri: Uri ->
                convertToPhoneMediaStore(applicationContext, localUri)
            }
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint")
            // Collects the converted uris back into one list
            val collected: Single<List<Uri>> = storedUris.toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<Uri>>(
                { pathOfCompressedImage: List<Uri> ->
                    listener?.onCompressed(pathOfCompressedImage)
                    // Resetting after delivery means a new run needs fragment and listener
                    // assigned again; the error consumer below leaves all fields as they are.
                    fragment = null
                    sampleSize = 1
                    outputFile = null
                    listener = null
                    subscription?.let {
                        io.reactivex.internal.disposables.DisposableHelper.dispose(it)
                    }
                },
                { error: Throwable ->
                    timber.log.Timber.Forest.e(error)
                    Toast.makeText(applicationContext, R.string.error_unexpected, Toast.LENGTH_LONG).show()
                }
            )
            collected.subscribe(observer)
            // Stored after subscribing so that the next call can dispose this run.
            subscription = observer
        }
    }

    /**
     * Decodes the image at localUri, inserts it into MediaStore as a new image titled with the
     * current time in milliseconds, and returns a file uri built from the inserted row's path. If
     * insertImage yields null, assigning it to the non-null path throws, which fails the whole
     * list and reaches the error consumer.
     */
    private fun convertToPhoneMediaStore(ctx: Context, localUri: Uri): Uri {
        val contentResolver = ctx.contentResolver
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, localUri)
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val path: String = MediaStore.Images.Media.insertImage(
            contentResolver,
            bitmap,
            "Title_${System.currentTimeMillis()}",
            null
        )
        val bmpURI = Uri.parse(path)
        return Uri.fromFile(File(bmpURI.getRealPathFromURI(ctx)))
    }

    /**
     * Reads the DATA column of the first row for this uri; the result is an empty string when the
     * resolver or cursor is null or the column is missing.
     */
    private fun Uri.getRealPathFromURI(context: Context): String = context.contentResolver?.let {
        var path = ""
        val cursor: Cursor? = it.query(this, null, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            if (idx != -1) {
                path = cursor.getString(idx)
            }
            cursor.close()
        }
        path
    } ?: ""

    interface CompressListener {
        fun onCompressed(pathOfCompressedImage: List<Uri>)
        fun onCancelled()
    }
}
