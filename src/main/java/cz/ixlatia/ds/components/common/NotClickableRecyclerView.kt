/*
 * A RecyclerView that takes no touch input; every event returns false, so touches pass to its
 * parents instead.
 */
package cz.ixlatia.ds.components.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NotClickableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent?): Boolean = false

}
