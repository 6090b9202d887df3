/*
 * Renders the tutorial sheet from its UI state. When pages are present, it sets the pager's
 * offscreen limit, the indicator and the button container, then submits the pages to the adapter
 * and scrolls to the top once they are committed. It then switches the button scene by position,
 * reattaches the Back and Continue listeners with the current state and sets the Continue label. A
 * null page list leaves the sheet unchanged.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.View
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.vm.tutorial.TutorialUiState

class TutorialStateRenderer(private val dialog: TutorialBottomSheetDialog) :
    (TutorialUiState) -> Unit {

    override fun invoke(state: TutorialUiState) {
        val uiState = state
        val currentDialog = dialog
        val tutorialPages = uiState.tutorialPages
        if (tutorialPages != null) {
            // The limit is capped at 4 and set only for a non-empty list, since ViewPager2 rejects
            // 0; 6 pages give 4 and 2 give 2.
            if (tutorialPages.isNotEmpty()) {
                currentDialog.binding!!.pager.offscreenPageLimit =
                    minOf(tutorialPages.size, 4)
            }
            currentDialog.binding!!.indicator.count = tutorialPages.size
            // An empty list hides both the indicator and the buttons.
            currentDialog.binding!!.indicator.visibility =
                if (tutorialPages.isNotEmpty()) View.VISIBLE else View.GONE
            val dialogTutorialBottomSheetBinding = currentDialog.binding
            dialogTutorialBottomSheetBinding!!.buttonsContainer.visibility =
                if (tutorialPages.isEmpty()) View.GONE else View.VISIBLE
            val adapter = currentDialog.adapterLazy.value as TutorialPagesAdapter
            // Runs after the adapter commits the list; the scroll is posted so it runs after the
            // scroll view's pending work.
            val lambda = Runnable {
                currentDialog.binding!!.scrollView.post {
                    currentDialog.binding!!.scrollView.smoothScrollTo(0, 0)
                }
            }
            adapter.submitList(tutorialPages, lambda)
            // The first page shows only Continue; any later page switches to the scene with Back
            // and Continue.
            if (uiState.selectedPosition == 0) {
                val continueScene = currentDialog.sceneButtonsContinue
                val continueTransition = currentDialog.toButtonContinue
                android.transition.TransitionManager.go(continueScene, continueTransition)
            } else {
                val backContinueScene = currentDialog.sceneButtonsBackContinue
                val backContinueTransition = currentDialog.toButtonBackContinue
                android.transition.TransitionManager.go(backContinueScene, backContinueTransition)
            }
            // Buttons are looked up in both scene roots and either can be missing, so each use
            // below checks for null.
            val continueScene = currentDialog.sceneButtonsContinue
            val btnTutorialContinue =
                continueScene.sceneRoot.findViewById<MaterialButton>(R.id.btnTutorialContinue)
            val backContinueScene = currentDialog.sceneButtonsBackContinue
            val btnTutorialBack =
                backContinueScene.sceneRoot.findViewById<MaterialButton>(R.id.btnTutorialBack)
            if (btnTutorialContinue != null) {
                val lastPosition = tutorialPages.size - 1
                // Listeners are replaced on every render, so the Continue listener always holds
                // this state; position is the last index, for example 2 for 3 pages.
                btnTutorialContinue.setOnClickListener(
                    ContinueClickListener(
                        uiState = uiState,
                        position = lastPosition,
                        dialog = currentDialog
                    )
                )
            }
            if (btnTutorialBack != null) {
                // Back one page, as the merged click class b_2 (kind 11) does, until that class compiles.
                btnTutorialBack.setOnClickListener {
                    currentDialog.binding!!.pager.currentItem = currentDialog.binding!!.pager.currentItem - 1
                }
            }
            if (btnTutorialContinue != null) {
                // With 4 pages, selectedPosition 3 shows the close label and 0 to 2 show the
                // continue label.
                btnTutorialContinue.setText(
                    if (
                        uiState.selectedPosition ==
                        tutorialPages.size - 1
                    ) {
                        R.string.btn_close
                    } else {
                        R.string.button_continue
                    }
                )
            }
        }
    }

}
