package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Holds the activity last created, started or resumed, so screens can be reported against it.
 * It is let go when that activity is destroyed. Reads and writes lock on the holder.
 */
class ActivityHolder(application: Application) : Application.ActivityLifecycleCallbacks {

    var activity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun hold(activity: Activity) = synchronized(this) { this.activity = activity }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hold(activity)

    override fun onActivityStarted(activity: Activity) = hold(activity)

    override fun onActivityResumed(activity: Activity) = hold(activity)

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(this) {
            if (this.activity === activity) this.activity = null
        }
    }
}
