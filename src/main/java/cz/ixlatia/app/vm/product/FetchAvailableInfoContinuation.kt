/*
 * Fetches which info sections exist for the current product on the repository's dispatcher, and
 * turns them into the list of detail tabs held in UI state. A failed fetch leaves the tabs
 * unchanged and publishes a UI error instead. A successful result with no value gives an empty tab
 * list.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ProductDetailViewModel.fetchAvailableInfoContinuation() {
    runCatching {
        withContext(productRepositoryWithExecutor.dispatcherProvider.context) {
            productRepositoryWithExecutor.productRepository.getAvailableInfo(productId)
        }
    }
        .onSuccess { result ->
            val availableInfo = result.peek() ?: emptyList()
            // Each tab is shown only when at least one of its info sections is available
            val tabs = buildList {
                // For example, [COMPOSITION, RECIPE] yields DESCRIPTION then RECIPES, because
                // these checks fix the tab order, whatever order the input has.
                if (availableInfo.any { it == AvailableInfo.DESCRIPTION || it == AvailableInfo.COMPOSITION }) {
                    add(ProductDetailTab.DESCRIPTION)
                }
                if (availableInfo.any { it == AvailableInfo.SIMILAR_PRODUCTS || it == AvailableInfo.OTHER_OF_BRAND }) {
                    add(ProductDetailTab.RELATED)
                }
                if (availableInfo.any { it == AvailableInfo.RECIPE }) {
                    add(ProductDetailTab.RECIPES)
                }
            }

            mutableState.update {
                it.copy(availableTabs = tabs)
            }
        }
        .onFailure { error ->
            mutableState.update {
                it.copy(error = error.toUiErrorResult())
            }
        }
}
