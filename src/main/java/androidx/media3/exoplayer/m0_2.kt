/*
 * Holds a single payload `d` with no selector, so each method always uses the same cast. The
 * methods cover a Smartlook string, tab titles for a product detail pager, address input changes
 * and metadata delivered to a player listener.
 */
package androidx.media3.exoplayer

import android.text.Editable
import androidx.media3.common.Metadata
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.material.tabs.TabLayout
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import cz.ixlatia.app.ui.product.ProductDetailFragment
import cz.ixlatia.app.ui.product.ProductDetailTab
import app.productdetail.ProductDetailTabsAdapter

class m0_2(
    @JvmField val d: Any?
) : u2.l_2.a_2,
    AdyenTextInputEditText.b_2,
    s8_2.b_2,
    com.google.android.material.tabs.e_2.b_2 {

    override fun a(): String = SmartlookBridgeBase.J0(d as String)

    /**
     * The tab index `i` is used as the adapter position, so each tab gets the title of
     * `adapter.r(i)`.
     */
    override fun a(tab: TabLayout.g_2, i: Int) {
        val adapter = (d as ProductDetailFragment).tabsAdapterLazy.value as ProductDetailTabsAdapter
        tab.c((adapter.r(i) as ProductDetailTab).title)
    }

    override fun h(editable: Editable) {
        // Text changes are passed straight to AddressFormInput together with the form held in `d`.
        AddressFormInput.k(d as AddressFormInput, editable)
    }

    /**
     * The listener's `i` receives the Metadata held in `d`.
     */
    override fun invoke(p1: Any) {
        (p1 as androidx.media3.common.n_2.c_2).i(d as Metadata)
    }
}
