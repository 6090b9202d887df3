/*
 * Passes typed results between fragments through a BundleConverter, which supplies both the key
 * and the Bundle form of a value. There are two channels. The FragmentManager result API is used
 * by setResultAndPop and setBottomSheetResult, which pair with listenForResult. The
 * SavedStateHandle of navigation back-stack entries is used by setResultAndPopWith, which pairs
 * with observeResult. Sender and receiver must use the same channel and converter key, or the
 * result is never seen.
 */
package cz.ixlatia.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun <T> Fragment.setResultAndPop(resultHandler: BundleConverter<T>, value: T) {
    parentFragmentManager.setFragmentResult(resultHandler.keyName(), resultHandler.toBundle(value))
    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
}

fun <T> Fragment.setResultAndPopWith(
    resultHandler: BundleConverter<T>,
    value: T,
    navController: NavController
) {
    // Writes to the entry below this one, which becomes the current entry after the pop and is
    // read there by observeResult; with no previous entry the value is dropped but the pop still
    // happens.
    navController.previousBackStackEntry?.savedStateHandle?.set(resultHandler.keyName(), resultHandler.toBundle(value))
    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
}

fun Fragment.setResultAndPopFromFragment(resultHandler: BundleConverter<Any>, value: Any) {
    setResultAndPopWith(resultHandler, value, androidx.navigation.fragment.NavHostFragment.findNavController(this))
}

fun <T> Fragment.listenForResult(
    resultHandler: BundleConverter<T>,
    bundleCallback: (T) -> Unit
) {
    parentFragmentManager.setFragmentResultListener(
        resultHandler.keyName(),
        this
    ) { _: String, bundle: Bundle ->
        bundleCallback(resultHandler.fromBundle(bundle))
    }
}

fun <T> Fragment.observeResult(
    resultHandler: BundleConverter<T>,
    navController: NavController,
    bundleCallback: (T) -> Unit
) {
    // Needs the fragment's view to exist because viewLifecycleOwner is used, and the observer is
    // removed when that view is destroyed.
    navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<Bundle>(resultHandler.keyName())
        ?.observe(viewLifecycleOwner) {
            bundleCallback(resultHandler.fromBundle(it))
        }
}

fun <T> BottomSheetDialogFragment.setBottomSheetResult(resultHandler: BundleConverter<T>, value: T) {
    // Only sets the result; dismissing the sheet is left to the caller.
    parentFragmentManager.setFragmentResult(resultHandler.keyName(), resultHandler.toBundle(value))
}
