/*
 * Maps a loading flag to showing or hiding the fragment's progress overlay.
 */
package cz.ixlatia.app.ui.order

import progress.ProgressOverlay

class LoadingStateLambda(private val fragment: OrderReviewFragment) : Function1<Boolean, Unit> by ({ isLoading: Boolean ->
    ProgressOverlay.setVisible(isLoading, fragment.requireContext(), fragment)
})
