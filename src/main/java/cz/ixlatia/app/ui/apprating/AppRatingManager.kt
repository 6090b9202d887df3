/*
 * Opens this app's store listing so the user can rate it, and records in the homepage settings
 * that the rating prompt should not come back. The marketplace scheme is tried first, and the web
 * listing is the fallback, opened through a chooser. The flag is written only after a store screen
 * was actually started.
 */
package cz.ixlatia.app.ui.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import settings.HomepageSettings

class AppRatingManager(
        val storage: HomepageSettings
) {
    companion object {
        /**
         * The string has exactly three dot-separated segments, so take(3) keeps all of them and
         * the result is "com.sezamo.app" unchanged.
         */
        private val packageName by lazy {
            "com.sezamo.app".split(".").take(3).joinToString(".")
        }
        private val marketUrl by lazy { "market://details?id=$packageName" }
        private val webUrl by lazy { "https://play.google.com/store/apps/details?id=$packageName" }
    }

    lateinit var reviewManager : ReviewManager
    lateinit var reviewInfo : ReviewInfo

    /**
     * Stores that the rating dialog should not be shown again.
     */
    fun markShown() {
        storage.prefs.putBoolean("app.rating.show", false)
    }

    /**
     * markShown runs only after startActivity returns without throwing. If neither the market nor
     * the web intent can be handled, nothing is stored and the prompt stays eligible.
     */
    fun launchStore(activity: Activity) {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse(marketUrl)
            activity.startActivity(marketIntent)
            markShown()
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            // Resolving first keeps the fallback from throwing a second ActivityNotFoundException
            // when no browser is installed.
            if (webIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(Intent.createChooser(webIntent, ""))
                markShown()
            }
        }
    }
}
