/*
 * Renders the loading of tutorial pages on the tutorial screen. While loading, the pager is hidden
 * and a progress indicator is shown. An error removes the indicator and shows a snackbar. Success
 * removes the indicator and fills the page indicator and adapter from the page list.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.View
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorSnackbar
import app.ui2.ProgressIndicatorHelper.removeFragmentProgressIndicator
import app.ui2.ProgressIndicatorHelper.showFragmentProgressIndicator

class PagesResourceObserver(private val fragment: TutorialFragment) :
    (Resource<List<OnboardingTutorialItem>>) -> Unit {

    override fun invoke(resource: Resource<List<OnboardingTutorialItem>>) {
        val binding = fragment.binding!!
        val fragment = fragment
        val isProcessing = resource is Resource.Processing
        // INVISIBLE keeps the pager's space in the layout while loading.
        binding.pager.visibility = if (!isProcessing) View.VISIBLE else View.INVISIBLE
        if (resource is Resource.Error) {
            removeFragmentProgressIndicator(fragment)
            resource.showErrorSnackbar(fragment.requireView())
        } else if (isProcessing) {
            showFragmentProgressIndicator(fragment.requireContext(), fragment)
        } else if (resource is Resource.Success) {
            removeFragmentProgressIndicator(fragment)
            // Null data leaves the pager, indicator and adapter unchanged.
            resource.data?.let { pages ->
                val offscreenPageLimit = minOf(pages.size, 5).takeIf { it > 0 } ?: 1
                val offscreenPageLimit2 = offscreenPageLimit
                fragment.binding!!.pager.offscreenPageLimit = offscreenPageLimit2
                fragment.binding!!.indicator.count = pages.size
                fragment.adapter.submitList(pages)
            }
        }
    }

}
