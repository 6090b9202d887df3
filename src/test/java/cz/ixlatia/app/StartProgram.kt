package cz.ixlatia.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program as its host would: the manifest's Application, then its launcher activity,
 * against the backend stand-in (or the server that -Dsezamo.api.url names). It prints each screen
 * the start shows (its views and their texts) and writes a PNG of each to target/start/.
 *
 *     mvn -B -o test -Dtest=StartProgram
 *
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    companion object {
        private var stub: BackendStub? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("sezamo.api.url") == null) {
                stub = BackendStub.start(0).also { System.setProperty("sezamo.api.url", it.url()) }
            }
            println("backend: " + System.getProperty("sezamo.api.url"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            stub?.let {
                it.stop()
                System.clearProperty("sezamo.api.url")
            }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: " + app.javaClass.name)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val name = launch.component!!.className
        println("launcher: $name")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        val out = File("target/start").apply { mkdirs() }
        var shown: String? = null
        var count = 0
        fun seen(activity: Activity, screen: String) {
            if (screen == shown) return
            shown = screen
            count++
            show(activity, screen, File(out, "%02d-%s.png".format(count, screen.substringAfterLast('.'))))
        }
        // A screen is shown as soon as it resumes: a quick backend can move the splash on while the
        // activity is still being set up.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                            if (f !is NavHostFragment) seen(activity, f.javaClass.name)
                        }
                    }, true
                )
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The manifest's startup providers run first, as on a device (the process lifecycle).
        testing.startProviders()
        val activity = Robolectric.buildActivity(type, launch).setup().get()

        // The start runs on the main looper and on network threads: step the clock until the
        // screen stays the same for two seconds, or ten seconds have passed.
        var still = 0
        for (step in 0 until 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            val screen = screenOf(activity)
            if (screen != shown) {
                still = 0
                seen(activity, screen)
            } else if (++still >= 20) {
                break
            }
        }
        println("screens shown: $count, last: $shown")
    }

    /** The class of the innermost fragment on show, or of the activity when it shows none. */
    private fun screenOf(activity: Activity): String {
        var fragment: Fragment? = null
        var manager = (activity as? FragmentActivity)?.supportFragmentManager
        while (manager != null) {
            val top = manager.primaryNavigationFragment
                ?: manager.fragments.lastOrNull { it.isVisible }
                ?: break
            fragment = top
            manager = top.childFragmentManager
        }
        return (fragment ?: activity).javaClass.name
    }

    private fun show(activity: Activity, screen: String, png: File) {
        println("== screen: $screen")
        val root = activity.window.decorView
        if (root.width == 0 || root.isLayoutRequested) {
            // Not laid out yet (still being set up, or its new views wait for the next frame):
            // lay it out at the screen's size to draw it.
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        dump(root, 1)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${png.path}")
        }
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) {
            runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        } else ""
        val text = when (view) {
            is TextView -> view.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            is ImageView -> view.contentDescription?.let { " [$it]" } ?: ""
            else -> ""
        }
        println("   ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }
}
