/*
 * Restores a product into the held cart by id on the context from ContextSource and reports the
 * outcome as a Response.
 */
package cz.ixlatia.app.usecases.cart

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.usecases.cart.CartSyncApi
import kotlinx.coroutines.withContext

class KeepProductInCartUseCaseImpl(
    private val cartRepository: CartHolder,
    private val dispatcherProvider: ContextSource,
) : CartSyncApi {
    override suspend fun fetchCart(id: Long): Response<Unit> {
        return withContext(dispatcherProvider.getContext()) {
            // blockingFirst blocks the thread of that context until the first resource arrives;
            // only Resource.Error becomes an error, and any other resource counts as success.
            when (val kept = cartRepository.cart.restoreProduct(id).blockingFirst()) {
                is Resource.Error -> Response.Error(kept.source, kept.message)
                else -> Response.Success(Unit)
            }
        }
    }
}
