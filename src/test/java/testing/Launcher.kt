package testing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import cz.ixlatia.app.ui.IxlatiaActivity
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.tutorial.TutorialFragment
import cz.ixlatia.app.ui.homepage.HomepageFragment
import cz.ixlatia.app.ui.profile.UserProfileFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import settings.TenantStore
import java.util.concurrent.TimeUnit

/** The app started from the launcher's intent, or from the outside [link] (country saved), its startup providers run first as on a device. */
fun launch(link: String? = null): IxlatiaActivity {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    GlobalContext.get().get<TenantStore>().setTenantId("ro")
    startProviders()
    val intent = link?.let { android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it)) }
        ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(IxlatiaActivity::class.java, intent).setup().get()
}

/** Lets the main looper's clock run until [condition] holds, for at most [seconds] (and up to 30 s more on a loaded machine). */
fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
    for (step in 0 until seconds * 10) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** The fragment of type [F] with a view, at any depth of the activity's fragments. */
inline fun <reified F : Fragment> IxlatiaActivity.shown(): F? = shown(supportFragmentManager, F::class.java)

fun <F : Fragment> shown(manager: FragmentManager, type: Class<F>): F? = manager.fragments.firstNotNullOfOrNull { fragment ->
    if (type.isInstance(fragment) && fragment.view != null) type.cast(fragment) else shown(fragment.childFragmentManager, type)
}

/** From the tutorial, logs in on the login dashboard as the customer [email] (registered with the stand-in's password). */
fun IxlatiaActivity.logIn(email: String) {
    waitUntil { shown<TutorialFragment>()?.binding != null }
    shown<TutorialFragment>()!!.binding!!.login.performClick()
    waitUntil { shown<AuthDashboardFragment>()?.binding != null }
    shown<AuthDashboardFragment>()!!.binding!!.includeLoginInput.run {
        loginMailEdit.setText(email)
        loginPassEdit.setText("secret1A")
        waitUntil { loginSubmit.isEnabled }
        loginSubmit.performClick()
    }
}

/** From the content's homepage: a tap on the avatar opens the profile, whose premium row's button opens premium. */
fun IxlatiaActivity.openPremiumFromProfile() {
    val avatar = { shown<HomepageFragment>()?.view?.findViewById<View>(R.id.avatar) }
    waitUntil { avatar()?.let { unreachable(it) == null } == true }
    tap(avatar() ?: error("no homepage: ${navController.currentDestination}"))
    var button: TextView? = null
    waitUntil {
        button = shown<UserProfileFragment>()?.view?.let { laidOutVisible(it) }?.firstOrNull { (it.id == R.id.buttonPrimary || it.id == R.id.buttonSecondary) && (it as TextView).text.isNotEmpty() } as TextView?
        button != null
    }
    (button ?: error("no premium button in the profile: ${shown<UserProfileFragment>()?.view?.let { texts(it) }}")).performClick()
}

/** The activity's window laid out on a 1080×4000 screen: a view showing [text] with a size, if there is one. */
fun IxlatiaActivity.sizedText(text: String): TextView? =
    laidOutVisible(window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.width > 0 && it.height > 0 }
