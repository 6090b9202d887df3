package app.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2

class LastItemOffsetDecoration protected constructor() : n_2(null) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The view whose J index equals b() minus one gets an empty rect and so no spacing; every
        // other view keeps the base offsets.
        if (RecyclerView.J(view) == state.b() - 1) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
