package cz.ixlatia.app.ui.favorite

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator listener that posts the fragment's update runnable once item animations have finished.
 */
class ScrollToTopObserver(private val fragment: FavoriteFragment) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    /**
     * A new main-looper Handler is made on each call. The runnable then runs 50 ms later on the
     * main thread.
     */
    override fun onAnimationsFinished() {
        // Post the runnable with a short delay after the animations end
        Handler(Looper.getMainLooper()).postDelayed(fragment.updateRunnable, 50)
    }
}
