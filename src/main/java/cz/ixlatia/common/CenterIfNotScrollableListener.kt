package cz.ixlatia.common

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

/**
 * Centers content of [HorizontalScrollView] if it's not scrollable
 */

internal class CenterIfNotScrollableListener(
    private val scrollView: HorizontalScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Expects at least one child. Content wider than the scroll view starts at the left edge;
        // narrower content is centered.
        val shouldScroll = (scrollView.width - scrollView.getChildAt(0).width) < 0
        val child = scrollView.getChildAt(0)
        // Fresh params replace whatever the child had.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.gravity = if (shouldScroll) Gravity.START else Gravity.CENTER_HORIZONTAL

        // Setting params asks for another layout, so they are set only when they change.
        val current = child.layoutParams as? FrameLayout.LayoutParams
        if (current != null && current.gravity == layoutParams.gravity && current.width == layoutParams.width && current.height == layoutParams.height) return
        child.layoutParams = layoutParams
    }
}
