/*
 * Compares photo URIs for DiffUtil: every pair counts as the same item, and the content changes
 * when the URIs are unequal.
 */
package app.complaint

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

object UploadedPhotoDiffCallback : DiffUtil.ItemCallback<Uri>() {

    override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: Uri,
        newItem: Uri
    ): Boolean {
        return oldItem == newItem
    }
}
