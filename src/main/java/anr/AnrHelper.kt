package anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk

/** One ANR check: reads the process error states through the app's [ActivityManager]. */
internal class AnrHelper : Runnable {
    override fun run() {
        val activityManager = FacebookSdk.getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        AnrDetector.checkAnr(activityManager)
    }
}
