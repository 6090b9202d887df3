package lv.chi.photopicker

import android.net.Uri

/**
 * Stand-in for the photo picker library's callback holder (not served). A host of
 * [PhotoPickerFragment] (its parent fragment, or else its activity) implements [a_3] to get the
 * picked photos.
 */
class a_2 {
    interface a_3 {
        fun O(attachments: ArrayList<Uri>)
    }
}
