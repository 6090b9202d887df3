/*
 * Loads a microsite through the repository and, on success, may append a banner widget before
 * passing it on; errors are rebuilt with the same source, message and type.
 */
package cz.ixlatia.framework.usecases.microsite

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.microsite.Microsite
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import cz.ixlatia.domain.repository.MicrositeRepository

class LoadMicrositeUseCaseImpl(private val repository: MicrositeRepository) : MicrositeProvider {
    override suspend fun getMicrosite(micrositeId: String): Response<Microsite> {
        return when (val response = repository.getMicrosite(micrositeId)) {
            is Response.Success -> {
                val data = with(response.data) {
                    // The microsite is returned unchanged only when it has no banner and its first
                    // widget is not a Heading; a set banner, or widgets starting with a Heading,
                    // leads to the copy below.
                    if (banner == null && widgets.firstOrNull() !is MicrositeWidget.Heading) {
                        this
                    } else {
                        // The Banner widget goes after the existing widgets and wraps banner even
                        // when it is null in the Heading case.
                        copy(widgets = widgets + MicrositeWidget.Banner(banner))
                    }
                }
                Response.Success(data, response.source)
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }
}
