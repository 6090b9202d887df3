/*
 * Meant as a Flow.catch action: any throwable becomes one error resource with source THROWABLE.
 */
package cz.ixlatia.app.usecases

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import kotlinx.coroutines.flow.FlowCollector

// Emits a failure of the recipes flow as an error resource.
public object ProductRecipesErrorEmitter : suspend (FlowCollector<Resource<List<ChefRecipeListItem>>>, Throwable) -> Unit {
    override suspend fun invoke(
          collector: FlowCollector<Resource<List<ChefRecipeListItem>>>,
          throwable: Throwable
    ) {
        // localizedMessage can be null, and then the emitted error carries no message.
        collector.emit(
                Resource.Error(
                        source = ErrorSource.THROWABLE,
                        message = throwable.localizedMessage
                )
        )
    }

}
