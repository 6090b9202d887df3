package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.sezamo.app.R
import app.checkout.model.UserEntity
import cz.ixlatia.app.user.UserRepository2
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.hostGraph

/**
 * Buying online vouchers ends on the success screen (job 86), opened in the vouchers' graph with
 * the voucher type: it tells the signed-in user's e-mail, read from the user store through the
 * app's user repository, with its view model from the app's own Koin (the vouchers' module).
 */
@RunWith(RobolectricTestRunner::class)
class OnlineVouchersSuccessFragmentTest {

    @Test
    fun subtitleNamesTheUsersEmail() {
        KoinJavaComponent.get<UserRepository2>(UserRepository2::class.java).database
            .saveUser(UserEntity(id = 7L, name = "Jana", email = "jana@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)

        val host = hostGraph(
            R.id.onlineVouchersSuccess,
            bundleOf("onlineVoucherType" to "premium"),
            graphId = R.navigation.online_vouchers_nav_graph,
        )
        val fragment = host.childFragmentManager.primaryNavigationFragment as OnlineVouchersSuccessFragment
        val subtitle = fragment.requireView().findViewById<TextView>(R.id.subtitle)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (subtitle.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(fragment.getString(R.string.voucher_success_subtitle, "jana@example.com"), subtitle.text.toString())
    }
}
