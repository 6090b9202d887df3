package cz.ixlatia.app.ui.complaint.success

import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R

/**
 * Scrolls the claimed list to the position a callback value gives.
 */
class ScrollPositionHandler(
    private val fragment: ComplaintSuccessFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a Number; null or any other type throws on the cast, and a fraction is
        // cut off, so 2.9 selects 2.
        fragment.view?.findViewById<RecyclerView>(R.id.complaintSuccessRecycler)?.smoothScrollToPosition((value as Number).toInt())
    }

}
