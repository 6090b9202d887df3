package com.adyen.checkout.dropin.ui.paymentmethods

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import cz.ixlatia.app.utils.ImageCompressor
import java.io.File

/**
 * The merged dialog-button listener; [kind] picks the branch. Kind 2 is the photo dialog's camera
 * choice: the picture is taken into a file that [ImageCompressor.outputFile] names, and the host
 * fragment gets it back under request code 345 (its onActivityResult compresses it). Other kinds
 * close the dialog.
 */
class j_2(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = ImageCompressor.fragment
        if (kind != 2 || fragment == null) {
            dialog?.dismiss()
            return
        }
        val context = fragment.requireContext()
        val file = File(File(context.cacheDir, "photos").apply { mkdirs() }, "complaint_${System.currentTimeMillis()}.jpg")
        ImageCompressor.outputFile = file
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, 345)
    }
}
