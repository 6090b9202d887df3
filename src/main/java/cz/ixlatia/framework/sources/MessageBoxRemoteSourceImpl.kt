/*
 * Fetches the message box from the catalog API, turns the network result into a Resource and maps
 * the payload to the domain message box, keeping the state.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.source.MessageBoxRemoteSource
import cz.ixlatia.framework.networkResultToResource
import app.mapping.toMessageBox

class MessageBoxRemoteSourceImpl(
    private val api: CatalogApi
) : MessageBoxRemoteSource {

    override suspend fun getMessageBox(): Resource<CatComponent.MessageBox> {
        // A null payload stays null in each state; errors also carry over source, message and
        // type.
        return when (val resource = api.getMessageBox().networkResultToResource()) {
            is Resource.Success -> Resource.Success(resource.data?.toMessageBox())
            is Resource.Processing -> Resource.Processing(resource.data?.toMessageBox())
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.toMessageBox(),
                resource.type
            )
        }
    }

}
