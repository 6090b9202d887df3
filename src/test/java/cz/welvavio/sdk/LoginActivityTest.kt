/*
 * Drives a wallet check that needs a login. WelvavioChecker, on a plain host activity routed to a
 * local stub backend, starts LoginActivity with the transaction id and the public key, and the
 * test then logs in there. The listener records each callback as text, so the test can require a
 * single acceptance for that same transaction and a finishing login screen.
 */
package cz.welvavio.sdk

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.CheckListener
import app.core.WelvavioChecker
import backend.BackendStub
import backend.routeWalletTo
import com.sezamo.app.R
import cz.ixlatia.app.usecases.user.LoginPromptUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/**
 * Job 144: the wallet check asks for a login, which opens the SDK's LoginActivity with the check's
 * transaction and account; the password login there lets the check go on to the wallet's answer.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val stub = BackendStub.start(0)
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Returns an undo action, which stop() runs before the stub shuts down.
     */
    private val restore = routeWalletTo(stub, host)

    @After
    fun stop() {
        restore()
        stub.stop()
    }

    @Test
    fun theLoginOpensAndTheCheckEndsAccepted() {
        val outcome = mutableListOf<String>()
        val listener = object : CheckListener {
            override fun onAccepted(transactionId: String) { outcome += "accepted $transactionId" }
            override fun onRejected(transactionId: String, reason: String) { outcome += "rejected $transactionId $reason" }
            override fun onError(error: String) { outcome += "error $error" }
        }
        val checker = WelvavioChecker(host, listener, LoginPromptUseCase(), "wallet-key")
        stub.setPaid(true)

        checker.beginCheck("""{"payload":"order"}""")
        // Robolectric records started activities instead of opening them, so this polls until the
        // checker's intent appears.
        val login = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Fails here if the intent carries no transaction id; the acceptance must later name this
        // same id.
        val tx = login.getStringExtra("TRANSACTION_ID_EXTRA")!!
        assertEquals("wallet-key", login.getStringExtra("PUBLIC_KEY_EXTRA"))

        // Built from the recorded intent, so the screen receives the same extras.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        assertEquals("wallet@shop.example", screen.findViewById<TextView>(R.id.input_email)!!.text.toString())
        screen.findViewById<TextView>(R.id.input_password)!!.text = "secret"
        screen.findViewById<Button>(R.id.welvavio_login_button)!!.performClick()

        waitFor { outcome.firstOrNull() }
        // Only the acceptance has been recorded at this point.
        assertEquals(listOf("accepted $tx"), outcome)
        assertTrue(screen.isFinishing)
    }
}
