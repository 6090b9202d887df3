package testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/**
 * Why a user can't see or touch [view] in its window as laid out (run the test at
 * `@Config(qualifiers = "w1080dp-h1920dp")`), or null when they can: shown, inside the window's
 * visible part, at least 24dp each way, and (unless [empty] may be, as a field's) showing a word or an image (its own or a child's).
 */
fun unreachable(view: View, empty: Boolean = false): String? {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    val minimum = 24 * view.resources.displayMetrics.density
    val visible = Rect()
    return when {
        !view.isShown -> "$name is not shown"
        !view.getGlobalVisibleRect(visible) -> "$name is laid out off the screen (${view.width}x${view.height})"
        view.width < minimum || view.height < minimum -> "$name is ${view.width}x${view.height}, under 24dp"
        !empty && !showsSomething(view) -> "$name shows no word or image"
        else -> null
    }
}

private fun showsSomething(view: View): Boolean = view.isShown && when {
    view is TextView && view.text.isNotBlank() -> true
    view is ImageView && view.drawable != null -> true
    view is ViewGroup -> (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
    else -> false
}

/** A user's tap on [view]: a touch down and up dispatched to its window's root at the middle of its visible part. */
fun tap(view: View) {
    unreachable(view)?.let { throw AssertionError(it) }
    val visible = Rect().also { view.getGlobalVisibleRect(it) }
    val x = visible.exactCenterX()
    val y = visible.exactCenterY()
    val time = SystemClock.uptimeMillis()
    val root = view.rootView
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 60)) {
        val event = MotionEvent.obtain(time, at, action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's finger drawn over [view] from the middle of its visible part by [dy] pixels (negative: upwards, which scrolls a list on), in small steps. */
fun drag(view: View, dy: Int) {
    val visible = Rect().also { view.getGlobalVisibleRect(it) }
    val x = visible.exactCenterX()
    val y = visible.exactCenterY()
    val start = SystemClock.uptimeMillis()
    val steps = 20
    val root = view.rootView
    for (step in 0..steps + 1) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val at = y + dy * minOf(step, steps) / steps.toFloat()
        val event = MotionEvent.obtain(start, start + step * 50L, action, x, at, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's typing of [text] into the field [view]: a tap on it, then the text. */
fun typeInto(view: View, text: String) {
    if (view !is EditText) throw AssertionError("${view.javaClass.simpleName} can't be typed in")
    unreachable(view, empty = true)?.let { throw AssertionError(it) }
    view.requestFocus()
    view.setText(text)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown view under [root] whose own text is [text] and which a user can reach. */
fun reachableText(root: View, text: String): View? = shownViews(root.rootView)
    .filter { it is TextView && it.text.toString() == text }
    .firstOrNull { unreachable(it) == null }

/** The shown views of [view]'s tree, as laid out in its window. */
fun shownViews(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

/** The back key pressed and released, as the window of [view] gets it. */
fun pressBack(view: View) {
    val root = view.rootView
    root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    shadowOf(Looper.getMainLooper()).idle()
}
