/*
 * Animates the pager back one page and suspends until the scroll ends.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
