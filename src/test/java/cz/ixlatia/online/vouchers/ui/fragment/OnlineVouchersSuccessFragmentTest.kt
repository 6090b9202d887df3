package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.sezamo.app.R
import app.checkout.model.User2
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.online.vouchers.vm.VoucherEmailViewModel
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.hostGraph

/**
 * Buying online vouchers ends on the success screen (job 86), opened in the vouchers' graph with
 * the voucher type: it tells the signed-in user's e-mail, read from the user store through the
 * app's user repository. Its view model is defined here as the vouchers' module defines it (that
 * module is out of the build).
 */
@RunWith(RobolectricTestRunner::class)
class OnlineVouchersSuccessFragmentTest {

    private val modules = module {
        viewModel { params -> VoucherEmailViewModel(params.get(), get()) }
    }

    @After
    fun unload() = unloadKoinModules(modules)

    @Test
    fun subtitleNamesTheUsersEmail() {
        loadKoinModules(modules)
        KoinJavaComponent.get<UserRepository2>(UserRepository2::class.java).database
            .saveUser(User2(id = 7L, name = "Jana", email = "jana@example.com"))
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
