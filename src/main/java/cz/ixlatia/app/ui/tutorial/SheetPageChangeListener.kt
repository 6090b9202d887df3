/*
 * Keeps the tutorial sheet's page indicator in step with its pager and records the selected page
 * in the view model's UI state.
 */
package cz.ixlatia.app.ui.tutorial

import androidx.viewpager2.widget.ViewPager2
import cz.ixlatia.app.vm.tutorial.TutorialViewModel
import kotlinx.coroutines.flow.update

class SheetPageChangeListener(private val dialog: TutorialBottomSheetDialog) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        dialog.binding!!.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        dialog.binding!!.indicator.setProgress(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        val currentDialog = dialog
        currentDialog.binding!!.indicator.onPageSelected(position)
        val viewModelLazy = currentDialog.viewModel
        ((viewModelLazy.value) as TutorialViewModel).mutableUiState
            .update {
                it.copy(
                    selectedPosition = position
                )
            }
        val binding = currentDialog.binding!!.scrollView
        // Posted so that smooth scrolling is enabled only after the scroll view's already queued
        // work has run.
        binding.post {
            currentDialog.binding!!.scrollView.isSmoothScrollingEnabled = true
        }
    }

}
