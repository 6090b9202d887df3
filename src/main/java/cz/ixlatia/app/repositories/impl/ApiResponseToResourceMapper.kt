package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

/** Maps [NetworkResult<ReusableBagsStatusDto>] to domain [Resource<Optional<ReusableBagsStatus>>]. */
internal object ApiResponseToResourceMapper :
    (NetworkResult<ReusableBagsStatusDto>) -> Resource<Optional<ReusableBagsStatus>> {
    /**
     * Status mapping runs on the NetworkResult before conversion, so the Resource carries the domain
     * Optional, not the DTO.
     */
    override fun invoke(
        networkResult: NetworkResult<ReusableBagsStatusDto>
    ): Resource<Optional<ReusableBagsStatus>> =
        networkResultToResource(networkResult.map { ReusableBagsStatusMapper(it) })
}
