package lv.chi.photopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Stand-in for the photo picker library's gallery sheet (not served): it opens the system's image
 * chooser (one or several images, by the `KEY_MULTIPLE` argument, at most `KEY_MAX_SELECTION`) and
 * hands the chosen images to its host's [a_2.a_3]; nothing chosen hands on nothing. The library's
 * own grid, camera tile and theme are not rebuilt.
 */
class PhotoPickerFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        showsDialog = false
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, arguments?.getBoolean("KEY_MULTIPLE") == true)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, k)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != k) return
        val picked = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) for (i in 0 until clip.itemCount) picked.add(clip.getItemAt(i).uri)
            else data.data?.let { picked.add(it) }
        }
        val max = arguments?.getInt("KEY_MAX_SELECTION", 1) ?: 1
        val host = (parentFragment as? a_2.a_3) ?: (activity as? a_2.a_3)
        if (picked.isNotEmpty()) host?.O(ArrayList(picked.take(max)))
        dismissAllowingStateLoss()
    }

    companion object {
        /** The request code of the image chooser. */
        @JvmField
        val k = 0x7001
    }
}
