/*
 * Serves as one object for several unrelated callback interfaces, storing an int mode and two
 * untyped fields whose meaning depends on which constructor built it. The tab-list constructor
 * suits onConfigureTab, with first as the SearchTabVo list and second as the SearchFragment. The
 * two-string constructor suits a(). initAppEvents needs first to be a FetchedAppSettings or null
 * and second an app id String. Calling a member on an instance built for another one fails with
 * ClassCastException, and no member here reads mode.
 */
package app.ui.listeners

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import cz.ixlatia.app.ui.search.fragment.SearchFragment
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.shake.ShakeDetector
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import tracking.StartTask
import tracking.TrackingManager

// Holder for several small callbacks; which members apply depends on the values it was built with.
class SearchTabConfigurator(public val mode: Int, public val first: Any?, public val second: Any?) :
    ListenerSet.Event<AnalyticsListener>, ShakeDetector.ShakeListener, s8_2.b_2, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Stores the arguments in swapped name order with mode 3; for example, ("x", "y") gives second
     * = "x" and first = "y".
     */
    public constructor(second: String, first: String) : this(3, first, second)

    /** The search screen's tab titles: first is the tab list, second the screen (the mode is not read). */
    public constructor(tabs: List<SearchTabVo>, owner: SearchFragment) : this(0, tabs, owner)

    /**
     * Passes second, then first, to SmartlookBridgeBase.P0; the nullable casts accept null fields
     * but throw on fields that are not Strings.
     */
    public override fun a(): String = SmartlookBridgeBase.P0(second as String?, first as String?)

    /**
     * position indexes straight into the tab list, so the list needs at least position+1 entries.
     * A null entry, or one of any other SearchTabVo subtype, leaves the tab untouched.
     */
    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val searchTabs = first as List<*>
        val owner = second as SearchFragment
        val searchTabBase = searchTabs[position] as SearchTabVo?
        if (searchTabBase is SearchTabVo.CategoryTab) {
            val category = searchTabBase.data
            // Both branches pass the same four values to bindTab, so category and product tabs are
            // labelled the same way.
            owner.bindTab(tab, category.title, category.totalHits, category.type)
        } else if (searchTabBase is SearchTabVo.ProductTab) {
            val product = searchTabBase.data
            owner.bindTab(tab, product.title, product.totalHits, product.type)
        }
    }

    /**
     * Starts codeless tracking on the Facebook SDK executor only when the app settings and the
     * SDK's codeless setup both allow it, with each step guarded by CrashShieldHandler.
     */
    public fun initAppEvents() {
        // This cast sits outside the try blocks, so a first field of another type throws to the
        // caller instead of being reported.
        val appSettings = first as FetchedAppSettings?
        if (!CrashShieldHandler.isObjectCrashing(TrackingManager::class.java)) {
            try {
                val appId = second as String
                // A null settings object counts as disabled, so a missing FetchedAppSettings means
                // nothing starts, whatever the SDK setting is.
                val enabledByApp = appSettings != null && appSettings.codelessEventsEnabled
                val enabledByUser: Boolean
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    // An exception from the SDK call is reported against FacebookSdk and read as
                    // disabled rather than escaping.
                    enabledByUser = try {
                        FacebookSdk.getCodelessSetupEnabled()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, FacebookSdk::class.java)
                        false
                    }
                } else {
                    enabledByUser = false
                }
                if (enabledByApp && enabledByUser) {
                    if (!CrashShieldHandler.isObjectCrashing(TrackingManager::class.java)) {
                        try {
                            // Start tracking only once.
                            if (!TrackingManager.isStarted) {
                                // The flag is set before the task is queued, so a later call skips
                                // queuing even if StartTask has not run yet.
                                TrackingManager.isStarted = true
                                // StartTask, given appId and 0, runs on the SDK's executor rather
                                // than the calling thread.
                                FacebookSdk.getExecutor().execute(StartTask(appId, 0))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, TrackingManager::class.java)
                        }
                    }
                }
            } catch (e: Throwable) {
                // This outer catch also absorbs a ClassCastException from the appId cast and
                // reports it against TrackingManager.
                CrashShieldHandler.handleThrowable(e, TrackingManager::class.java)
            }
        }
    }

    public override fun invoke(listener: AnalyticsListener) {
        // No listener callback needs to run for either event kind.
    }
}
