package views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cz.ixlatia.ds.components.announcement.TextItem

/** Shows [count] views in this container, the view at each position made by [factory]. */
fun LinearLayout.setOrderCount(count: Int, factory: (Int) -> View) {
    removeAllViews()
    for (position in 0 until count) addView(factory(position))
}

/** The text of [text] in this context; null when there is none. */
fun resolveText(context: Context, text: TextItem?): String? = text?.resolveText(context)
