/*
 * Puts a SortSet into a Bundle as a parcelable and reads it back under the same key, throwing if
 * it is absent.
 */
package cz.ixlatia.app.ui.sort

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class SortSetBundler : BundleConverter<SortSet>() {

    override fun keyName(): String =
        "sortBundleKey"

    override fun fromBundle(bundle: Bundle): SortSet =
        bundle.getParcelable<SortSet>("bundleSortKey")!!

    override fun toBundle(data: SortSet): Bundle =
        Bundle().apply { putParcelable("bundleSortKey", data) }
}
