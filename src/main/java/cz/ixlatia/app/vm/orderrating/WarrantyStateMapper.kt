/*
 * Converts a rate-config Resource into a warranty Resource of the same kind, wrapping
 * warrantyAvailable in RatingWarranty. An Error keeps its source, message and type, and null data
 * stays null. For example, Success(warrantyAvailable = false) becomes
 * Success(RatingWarranty(false)).
 */
package cz.ixlatia.app.vm.orderrating

import cz.ixlatia.app.models.orderrating.RateConfig
import cz.ixlatia.domain.common.Resource
import ratingstate.RatingData
import ratingstate.RatingWarranty

internal object WarrantyStateMapper : (Resource<RateConfig>) -> Resource<RatingData> {
    override fun invoke(rateConfigRes: Resource<RateConfig>): Resource<RatingData> {
        val data = rateConfigRes.data?.let { RatingWarranty(it.warrantyAvailable) }

        return when (rateConfigRes) {
            is Resource.Success -> Resource.Success(data)
            is Resource.Processing -> Resource.Processing(data)
            is Resource.Error -> Resource.Error(rateConfigRes.source, rateConfigRes.message, data, rateConfigRes.type)
        }
    }
}
