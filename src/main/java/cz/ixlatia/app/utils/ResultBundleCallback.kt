/*
 * Delivers a Bundle result to a callback after converting it, then removes that result's key from
 * the SavedStateHandle so a later read of the handle no longer finds it.
 */
package cz.ixlatia.app.utils

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

class ResultBundleCallback(
    private val bundleCallback: (Any) -> Unit,
    private val resultHandler: BundleConverter<Any>,
    private val savedStateHandle: SavedStateHandle
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundleCallback(resultHandler.fromBundle(bundle))
        savedStateHandle.remove<Any>(resultHandler.keyName())
    }
}
