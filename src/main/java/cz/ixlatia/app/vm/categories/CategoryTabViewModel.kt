package cz.ixlatia.app.vm.categories

import androidx.lifecycle.viewModelScope
import app.category.SubCategoryVo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CategoryTabViewModel protected constructor() : BaseCategoryViewModel(
    null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null,
) {

    override fun fetchContextCategories() {
        impressionIdsFlow
            .map { it.toSubCategories() }
            .onEach { v -> uiState.update { it.copy(contextCategories = v) } }
            .launchIn(viewModelScope)
    }

    override fun loadContent() {
        // flatMapLatest cancels the previous detail's inner flow when a new one arrives, so only
        // the newest category feeds categoryDetail.
        categoryDetailFlow
            .flatMapLatest { detail ->
                when (detail) {
                    is Resource.Success -> {
                        val d = detail.data as CategoryDetail?
                        if (d == null) {
                            // A success without data still counts as loaded and shows an empty
                            // list rather than an error.
                            flowOf(Resource.Success(emptyList<SubCategoryVo>()))
                        } else {
                            // Leaf categories follow their own detail state; all others follow
                            // observeStates.
                            if (d.isLeaf) observeDetailState(d)
                            else observeStates()
                        }
                    }
                    is Resource.Processing -> flowOf(Resource.Processing())
                    is Resource.Error -> flowOf(Resource.Error(detail.source, detail.message))
                }
            }
            .onEach { v -> uiState.update { it.copy(categoryDetail = v) } }
            .catch { e -> emit(Resource.Error(source = ErrorSource.THROWABLE, message = e.localizedMessage)) }
            .launchIn(viewModelScope)
    }

    private fun Resource<*>.toSubCategories(): Resource<SubCategoryVo?> {
        // Null data leaves vo null, while the status and error fields below are still carried
        // over.
        val vo = (data as List<*>?)?.let { SubCategoryVo(it, 2) }
        return when (this) {
            is Resource.Success -> Resource.Success(vo)
            is Resource.Processing -> Resource.Processing(vo)
            is Resource.Error -> Resource.Error(source = source, message = message, data = vo, type = type)
        }
    }

    /**
     * First match wins; null when no stored impression has this productId.
     */
    fun findImpressionId(productId: Long?): String? =
        uiState.value.impressionIds.find { it.productId == productId }?.impressionId
}
