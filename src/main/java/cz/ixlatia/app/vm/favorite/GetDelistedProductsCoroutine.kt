/*
 * Fetches a preview of delisted favorites, maps it into a view object and posts it to the given
 * LiveData. When the preview reports zero items, the delisted entries are also removed from the UI
 * state list. Any exception is posted as a throwable error with no message or type.
 */
package cz.ixlatia.app.vm.favorite

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsVo
import cz.ixlatia.app.ui.favorite.FavoriteListItem
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun FavoriteViewModel.getDelistedProducts(response: MutableLiveData<Response<DelistedProductsVo>>) {
    kotlin.runCatching {
        // The repository call runs on its paired dispatcher, so the LiveData write later happens
        // back on the caller's context.
        val previewResponse = withContext(componentRepoWithExecutor.dispatcherProvider.context) {
            componentRepoWithExecutor.componentRepository.getDelistedProductsPreviewData()
        }

        // A success keeps its source and maps image and count into the view object, and a null
        // payload stays null. An error is rebuilt with the same fields.
        when (previewResponse) {
            is Response.Success -> Response.Success(
                data = previewResponse.data?.let { DelistedProductsVo(it.image, it.count) },
                source = previewResponse.source
            )
            is Response.Error -> Response.Error(
                source = previewResponse.source,
                message = previewResponse.message,
                type = previewResponse.type
            )
        }
    }.onSuccess { delisted ->
        // No delisted products left, so their entry is dropped from the list
        if (delisted.peek()?.count == 0) {
            // A null peek leaves the list as it is; only a count of exactly zero removes the delisted
            // entries.
            uiState.update { it.copy(items = it.items?.filterNot { item -> item is FavoriteListItem.DelistedProductsItem }) }
        }
        @Suppress("UNCHECKED_CAST")
        response.value = delisted as Response<DelistedProductsVo>
    }.onFailure { response.value = Response.Error(ErrorSource.THROWABLE, null, null) }
}
