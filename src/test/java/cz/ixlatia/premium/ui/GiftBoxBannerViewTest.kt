/*
 * Builds the gift box banner straight from code, inside a Material Components light theme, then
 * sets its text, icon and background properties and reads them back from the child views they
 * should reach.
 */
package cz.ixlatia.premium.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium gift box banner: it shows the icon, background and text it is given. */
@RunWith(RobolectricTestRunner::class)
class GiftBoxBannerViewTest {

    @Test
    fun showsItsIconBackgroundAndText() {
        // The banner gets a themed wrapper around the application context and a null attribute
        // set, so its content comes only from the property setters below.
        val banner = GiftBoxBannerView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
            null,
        )
        banner.text = "A gift with your next order"
        banner.icon = R.drawable.img_image_placeholder
        banner.background = R.drawable.product_list_item_front_background

        assertEquals("A gift with your next order", banner.findViewById<TextView>(R.id.giftBoxText)!!.text.toString())
        // The icon and background views are checked only for holding some drawable, not which one;
        // the background property itself reads back the resource id it was given.
        assertNotNull(banner.findViewById<ImageView>(R.id.giftBoxIcon)!!.drawable)
        assertNotNull(banner.findViewById<android.view.View>(R.id.giftBoxBackground)!!.background)
        assertEquals(R.drawable.product_list_item_front_background, banner.background)
    }
}
