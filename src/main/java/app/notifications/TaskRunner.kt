/*
 * Runs one small job per call on the object in target, picked by the type code, with target cast
 * to whatever that job expects. Type 0 runs the notification delegation setup while the stored
 * preference flag says it has not been done, type 1 logs a slow intent, type 2 posts a balloon
 * task to the main thread, type 3 pushes a presenter's pending items to its callback, and any
 * other value detaches a first-draw listener.
 */
package app.notifications

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.b1_2
import app.ui.FirstDrawWaiter
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.balloon.Balloon
import cz.ixlatia.app.ui.pickup.list.PickupListPresenter
import tasks.TaskCompletionSource
import tasks.Tasks

/**
 * Runs one of several small jobs on [target], chosen by [type].
 */
class TaskRunner(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val context: Context = (target as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                // The preference is read from the application context when there is one, falling
                // back to the given context.
                if (!(applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Notification delegation is on unless the manifest meta-data turns it off
                    val delegationEnabled = try {
                        // Any missing piece (package manager, application info, meta-data or the
                        // key) or a NameNotFoundException leaves delegation enabled.
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 no toggle runs; from 29 on the toggle runs synchronously on
                    // this thread.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.e(null)
                    } else {
                        val taskSource = TaskCompletionSource<Void>()
                        ProxyNotificationToggle(context, delegationEnabled, taskSource).run()
                    }
                }
            }
            1 -> {
                val request = target as com.google.firebase.messaging.c_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " Releasing WakeLock."
                )
                request.b.d(null)
            }
            2 -> {
                val balloon = target as Balloon
                val handler = Handler(Looper.getMainLooper())
                val task = b1_2(balloon, 5)
                // Even with zero delay the task is queued on the main looper, so it runs on a
                // later pass and never inline in this run.
                handler.postDelayed(task, 0L)
            }
            3 -> {
                val presenter = target as PickupListPresenter
                // toList copies the current values, so the callback gets a snapshot that later map
                // changes do not alter.
                val list = presenter.pendingItems.values.toList()
                presenter.onPendingItemsChanged.invoke(list)
            }
            else -> {
                val waiter = target as FirstDrawWaiter
                with(waiter.view) {
                    // An observer that is no longer alive throws on listener removal, so the check
                    // guards the call; a dead observer needs no removal.
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnDrawListener(waiter)
                    }
                }
            }
        }
    }
}
