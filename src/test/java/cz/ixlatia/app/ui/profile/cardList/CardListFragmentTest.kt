/*
 * Tests the saved-cards screen, hosted through hostGraph on the cardList destination and fed by a
 * BackendStub. Each test saves cards at the stub, signs in and hosts the screen. It then picks a
 * row, opens DeleteCardDialogFragment and confirms the removal there. Every wait goes through
 * until, which drives the main looper and lays the screen out each round. The first test checks
 * the listing, the removal at the stub and the dialog closing itself. The second stops the
 * activity and saves its state after the dialog's report, then expects the dialog to close with no
 * uncaught exception.
 */
package cz.ixlatia.app.ui.profile.cardList

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.call
import backend.register
import backend.saveCard
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.signIn
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.texts

/**
 * The saved cards screen lists the customer's cards from the backend stand-in; a selected card is
 * removed through the delete-card dialog, which reports it, leaves the stand-in without it and closes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardListFragmentTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own stub, and the
     * user is registered before the test body runs.
     */
    private val stub = BackendStub.start(0)
    private val token = register(stub, "cards@example.com")

    @After
    fun stop() {
        stub.stop()
        // The property is cleared once the stub is down, so it is not left set for later tests in
        // the same JVM.
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun listsTheSavedCardsAndRemovesTheSelectedOne() {
        // Both cards are at the stub before sign-in and before the screen is hosted, so the
        // screen's first fetch can already find them.
        saveCard(stub, "cards@example.com", "card-1", "Visa", "****1111")
        saveCard(stub, "cards@example.com", "card-2", "Mastercard", "****2222")
        signIn(stub, token)
        // Every screen resolves to ScreenId.Unknown while these tests run.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.cardList)
        val fragment = host.childFragmentManager.primaryNavigationFragment as CardListFragment

        // Polls until the second card's mask has rendered. The stub's "****2222" shows as
        // "••••2222", and the rows come in saving order: card-1, then card-2.
        val list = until(fragment) { texts(it.findViewById<View>(R.id.recyclerView)!!).filter { t -> t.isNotBlank() }.takeIf { t -> "••••2222" in t } }
        assertEquals(listOf("Visa", "••••1111", "Mastercard", "••••2222"), list)
        val remove = fragment.requireView().findViewById<View>(R.id.removeCardButton)!!
        assertTrue("nothing is selected yet", !remove.isEnabled)

        // Tapping the second row selects its card and lets it be removed.
        val rows = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // Child 1 is the Mastercard row, and it exists only because until has already laid the
        // list out at 1080×1920.
        rows.getChildAt(1).performClick()
        until(fragment) { remove.takeIf { it.isEnabled } }
        remove.performClick()
        // Idling runs the transaction that adds the dialog, so that it is the host's last
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.childFragmentManager.fragments.last() as DeleteCardDialogFragment
        val dialogTexts = texts(dialog.requireView())
        // The dialog shows the card with a space after its fourth character.
        assertTrue(dialogTexts.toString(), "Mastercard" in dialogTexts && "•••• 2222" in dialogTexts)
        dialog.requireView().findViewById<View>(R.id.removeCardButton)!!.performClick()

        val result = until(dialog) { texts(it.findViewById<View>(R.id.result)!!).takeIf { t -> "Card removed" in t } }
        assertTrue(result.toString(), "Card removed" in result)
        // Only card-1 remains at the stub, which shows that the selected card-2 was removed.
        val left = call(stub, token, "GET", "user/payment-cards")
        assertEquals(listOf("card-1"), left.map { it.path("id").asText() })
        // The dialog closes itself a moment after its report.
        until(fragment) { it.takeIf { !dialog.isAdded } }
    }

    /**
     * The user leaves the app while the dialog reports the removal: the activity stops and saves its
     * state before the dialog's timer fires. The dialog still closes, and no thread fails.
     */
    @Test
    fun closesAfterTheUserLeftTheScreen() {
        saveCard(stub, "cards@example.com", "card-1", "Visa", "****1111")
        signIn(stub, token)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.cardList)
        val fragment = host.childFragmentManager.primaryNavigationFragment as CardListFragment
        until(fragment) { it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.getChildAt(0) }.performClick()
        val remove = until(fragment) { it.findViewById<View>(R.id.removeCardButton)!!.takeIf { b -> b.isEnabled } }
        remove.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.last() as DeleteCardDialogFragment
        dialog.requireView().findViewById<View>(R.id.removeCardButton)!!.performClick()
        until(dialog) { texts(it.findViewById<View>(R.id.result)!!).takeIf { t -> "Card removed" in t } }

        val failures = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Catches uncaught exceptions from any thread. The list is synchronized because the
        // handler may run on several threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures += e } }
        try {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            // Pause, stop and save state come in the order an activity goes through when the user
            // leaves it. After the state is saved, a plain fragment commit throws.
            instrumentation.callActivityOnPause(host.requireActivity())
            instrumentation.callActivityOnStop(host.requireActivity())
            instrumentation.callActivityOnSaveInstanceState(host.requireActivity(), Bundle())
            // Ends as soon as the dialog is gone or any failure has been caught, so a crash
            // doesn't wait out the full 10 seconds.
            until(fragment) { it.takeIf { !dialog.isAdded || failures.isNotEmpty() } }
        } finally {
            // The previous handler is restored even when until throws on timeout.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Comparing against an empty list puts every caught throwable into the failure message.
        assertEquals(emptyList<Throwable>(), failures)
        assertTrue("the dialog is still open", !dialog.isAdded)
    }

    /**
     * Tries for up to 10 seconds. Each round sleeps 20 ms so background work can move on, drains
     * the main looper and takes the fragment's view again. It then measures and lays that view out
     * at exactly 1080×1920 px, so the RecyclerView binds its rows. It returns the first non-null
     * value that read gives.
     */
    private fun <T> until(fragment: Fragment, read: (View) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val view = fragment.requireView()
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
            read(view)?.let { return it }
        }
        // On timeout, the error lists every text the screen shows.
        error("the screen never showed it: ${texts(fragment.requireView())}")
    }
}
