/*
 * Wraps an announcement row and points its announcement component at the listener given when the
 * holder is created.
 */
package announcement

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.ds.components.announcement.AnnouncementView

/** An announcement row; its view reports to [listener]. */
class AnnouncementViewHolder(view: View, listener: AnnouncementView.AnnouncementActionListener) :
    RecyclerView.ViewHolder(view) {

    /**
     * The !! throws a null-pointer error at creation if the layout has no announcementView.
     */
    val binding = Binding(view.findViewById<AnnouncementView>(R.id.announcementView)!!)

    init {
        binding.announcementView.announcementClickListener = listener
    }

    class Binding(val announcementView: AnnouncementView)
}
