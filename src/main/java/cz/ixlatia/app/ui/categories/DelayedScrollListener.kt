/*
 * When a RecyclerView's item animations finish, posts the host's scrollRunnable to the main looper
 * after 50 ms, so the scroll runs after the animations.
 */
package cz.ixlatia.app.ui.categories

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

internal class DelayedScrollListener(
    private val host: CategoryTabFragment,
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        Handler(
            Looper.getMainLooper(),
        ).postDelayed(
            host.scrollRunnable,
            50L,
        )
    }
}
