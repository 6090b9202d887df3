/*
 * Posts the preview of all shopping lists to the given LiveData as the repository returns it. An
 * exception instead posts a throwable error with null message and type.
 */
package cz.ixlatia.app.vm.favorite

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview

suspend fun FavoriteViewModel.getShoppingListsPreview(response: MutableLiveData<Response<List<ShoppingListPreview>>>) {
    kotlin.runCatching { shoppingListsRepository.getPreviewOfAllShoppingLists() }
        .onSuccess { response.value = it }
        .onFailure { response.value = Response.Error(ErrorSource.THROWABLE, null, null) }
}
