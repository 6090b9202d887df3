/*
 * Combines six upstream flows into one stream of product-descriptive results, rebuilding the
 * result each time any source emits. Each source has a fixed position in the array and yields a
 * Resource whose data is unwrapped by cast. Missing optional data becomes null or an empty list.
 * Every combined value is emitted as Resource.Success, whatever the state of the inputs.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * FrameWork Implementation :: Gets combined ProductDescriptive data.  <code>ProductDescriptiveCombineFlow</code>.
 */
class ProductDescriptiveCombineFlow(
    private val flows: Array<Flow<*>>
) : Flow<Resource<ProductDescriptive>> {
    override suspend fun collect(collector: FlowCollector<Resource<ProductDescriptive>>) {
        // combineTransform emits nothing until every flow has emitted once. The order must be 0
        // description, 1 hierarchy, 2 flag, 3 countries, 4 expiration, 5 attachment, or the casts
        // fail.
        combineTransform(*flows) { flows ->
            val description = (flows[0] as Resource<Description>).data
            val primaryHierarchy = (flows[1] as Resource<ProductCategoryHierarchy?>).data
            val flag = (flows[2] as Resource<ProductFlag?>).data
            // A null flag gives a null country code.
            val countryCode = flag?.countryCode
            // Null country data becomes an empty list, so countries is never null.
            val countries = (flows[3] as Resource<List<ProductCountry>?>).data ?: emptyList()
            val expiration = (flows[4] as Resource<Expiration?>).data
            val optionalAttachment = (flows[5] as Resource<Optional<Attachment>?>).data
            // Null resource data gives a null leaflet without calling get.
            val attachment = optionalAttachment?.get()
            emit(
                Resource.Success(
                    ProductDescriptive(
                        description = description,
                        primaryHierarchy = primaryHierarchy,
                        flagCountryCode = countryCode,
                        countries = countries,
                        expiration = expiration,
                        pharmacyLeaflet = attachment
                    )
                )
            )
        }.collect(collector)
    }
}
