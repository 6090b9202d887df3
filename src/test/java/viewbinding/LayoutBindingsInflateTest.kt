package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding4.FragmentPickupListBinding
import com.sezamo.app.R
import databinding.ComponentCartBannerBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5: layouts that their bindings name inflate through those bindings and hold the views they read. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsInflateTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
    )

    @Test
    fun cartBannerPickupListAndAddressFailureBindTheirViews() {
        val banner = ComponentCartBannerBinding.inflate(inflater, FrameLayout(inflater.context), false)
        assertSame(banner.root.findViewById<View>(R.id.categoryName), banner.categoryName)
        assertSame(banner.root.findViewById<View>(R.id.productRemove), banner.productRemove)
        assertSame(banner.root.findViewById<View>(R.id.container), banner.container)

        val pickup = FragmentPickupListBinding.inflate(inflater)
        assertSame(pickup.root.findViewById<View>(R.id.showOnlyPublicToggle), pickup.showOnlyPublicToggle)
        assertSame(pickup.root.findViewById<View>(R.id.recyclerView), pickup.recyclerView)

        val failed = SetupAddressFailedBinding.inflate(inflater)
        assertSame(failed.root.findViewById<View>(R.id.address), failed.address)
    }
}
