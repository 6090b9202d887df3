/*
 * Picks the first pharmacy-leaflet attachment from a successfully loaded product. It returns null
 * when the resource is not a Success, has no data or attachments, or holds no such attachment.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.AttachmentType
import cz.ixlatia.domain.model.product.ProductBase

object PharmacyLeafletFinder : (Resource<ProductBase>) -> Attachment? {
    override fun invoke(resource: Resource<ProductBase>): Attachment? {
        return if (resource is Resource.Success) {
            resource.data?.attachments?.firstOrNull { it.type == AttachmentType.PHARMACY_LEAFLET }
        } else {
            null
        }
    }
}
