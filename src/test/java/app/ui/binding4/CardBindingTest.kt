package app.ui.binding4

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.sezamo.app.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start (job 1): the launcher's screen inflates through its binding with the views it uses. */
@RunWith(RobolectricTestRunner::class)
class CardBindingTest {

    @Test
    fun activityScreenInflatesWithBackgroundAndNavigationHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = CardBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertSame(binding.root.findViewById(R.id.fakeBackground), binding.fakeBackground)
        assertTrue(binding.tag is FragmentContainerView)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) is NavHostFragment)
    }
}
