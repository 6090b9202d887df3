package cz.ixlatia.app.repositories

import app.mapper.mapPaymentMethod
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.request.order.LastPaymentMethodDto
import cz.ixlatia.api.dto.toDomainResourceBad
import cz.ixlatia.domain.common.Resource

/**
 * Maps FrontendDataResponse to Resource with LastPaymentMethod data.
 */
object LastPaymentMethodResourceMapper : Function1<FrontendDataResponse<LastPaymentMethodDto>, Resource<*>> {
    override fun invoke(response: FrontendDataResponse<LastPaymentMethodDto>): Resource<*> {
        // A null payload skips mapPaymentMethod and stays null; an error keeps its source, message
        // and type.
        return when (val domainResource = response.toDomainResourceBad()) {
            is Resource.Success -> Resource.Success(domainResource.data?.let {
                mapPaymentMethod(
                    it
                )
            })

            is Resource.Processing -> Resource.Processing(domainResource.data?.let {
                mapPaymentMethod(
                    it
                )
            })

            is Resource.Error -> Resource.Error(
                source = domainResource.source,
                message = domainResource.message,
                data = domainResource.data?.let { mapPaymentMethod(it) },
                type = domainResource.type
            )
        }
    }
}
