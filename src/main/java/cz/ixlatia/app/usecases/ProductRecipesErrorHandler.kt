/*
 * Behaves the same as ProductRecipesErrorEmitter: a throwable becomes one error resource with
 * source THROWABLE and its localized message.
 */
package cz.ixlatia.app.usecases

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import kotlinx.coroutines.flow.FlowCollector

// Emits a failure of the recipes flow as an error resource.
public object ProductRecipesErrorHandler : suspend (FlowCollector<Resource<List<ChefRecipeListItem>>>, Throwable) -> Unit {
    override suspend fun invoke(
            collector: FlowCollector<Resource<List<ChefRecipeListItem>>>,
            throwable: Throwable
    ) {
        // If localizedMessage is null, the error is emitted without a message.
        collector.emit(
                Resource.Error(
                        source = ErrorSource.THROWABLE,
                        message = throwable.localizedMessage
                )
        )
    }

}
