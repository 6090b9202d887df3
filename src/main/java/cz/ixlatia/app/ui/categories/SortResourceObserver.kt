/*
 * Handles sort-settings resources and returns true only while the resource is Processing. An Error
 * shows a toast, and Processing shows nothing. On Success with sorts and a selected sorting, it
 * logs analytics and opens the sort dialog, but only from the category or favorites destination. A
 * Success without sorts or without a selection shows a "not available" message, and one without a
 * payload shows a generic error toast.
 */
package cz.ixlatia.app.ui.categories

import app.analytics.AnalyticsTracker
import app.analytics.UiComponentType
import com.sezamo.app.R
import cz.ixlatia.app.SortDialogDirections
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.framework.showErrorToast
import app.category.SortSettings

internal class SortResourceObserver(
    val fragment: CategoryFragment,
    val catId: Long?,
    val viewModelName: String,
) : (Resource<SortSettings>) -> Boolean {
    /**
     * Every sort-open event logged here reports a chip as its UI component.
     */
    private val source = UiComponentType.CHIP

    override fun invoke(settings: Resource<SortSettings>): Boolean {
        // The result depends only on the resource type: Processing gives true, and Error and
        // Success give false.
        val isProcessing = settings is Resource.Processing
        when (settings) {
            is Resource.Error -> {
                settings.showErrorToast(fragment.requireContext())
            }

            is Resource.Processing -> {
                // we do not show processing anywhere
            }

            is Resource.Success -> {
                var isHandled = false
                // When peek yields null, isHandled stays false and the generic error toast below
                // is shown instead.
                settings.peek()?.let { sortSettings ->
                    var isAvailable = false
                    // An empty list becomes null, so the single null check below covers both an
                    // empty list and no sorts.
                    val sorts =
                        sortSettings.availableSorts.ifEmpty {
                            null
                        }
                    if (sorts != null) {
                        val selectedSorting =
                            sortSettings.selectedSorting
                        if (selectedSorting != null) {
                            val navController =
                                fragment.getLazyNavController()
                            val validViewIds =
                                intArrayOf(
                                    R.id.category,
                                    R.id.favoriteFragment,
                                )
                            val destination = navController?.currentDestination
                            // Navigation happens only from these two destinations or when the
                            // controller exists. If another destination is current, nothing opens,
                            // yet isAvailable still becomes true, so no message is shown either.
                            if (navController != null &&
                                destination != null &&
                                destination.id in validViewIds
                            ) {
                                AnalyticsTracker.trackSortOpen(
                                    source,
                                    catId,
                                    viewModelName,
                                )
                                // The dialog receives the selected sorting, the names of all
                                // available sorts in list order, and the request id under which
                                // its result is returned.
                                navController.navigate(
                                    SortDialogDirections(
                                        selectedSorting,
                                        sorts.map(Sort::name).toTypedArray(),
                                        R.id.category_sort_request,
                                    ),
                                )
                            }
                            // This is set whenever a selection exists, whether or not navigation
                            // happened.
                            isAvailable = true
                        }
                    }
                    // This is reached when the sort list is empty or no sorting is selected.
                    if (!isAvailable) {
                        fragment.showMessage(
                            fragment.getString(
                                R.string.error_sort_dialog_not_available,
                            ),
                        )
                    }
                    isHandled = true
                }
                // A Success without a payload is reported as a THROWABLE-sourced error toast.
                if (!isHandled) {
                    Resource
                        .Error<SortSettings>(
                            source = ErrorSource.THROWABLE,
                            message = "Error: No sort settings available",
                        ).showErrorToast(fragment.requireContext())
                }
            }
        }

        return isProcessing
    }
}
