package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/** Maps [Result2<ReusableBagsStatusDto>] to domain [Resource<Optional<ReusableBagsStatus>>]. */
internal object ApiResponseToResourceMapper :
    (Result2<ReusableBagsStatusDto>) -> Resource<Optional<ReusableBagsStatus>> {
    /**
     * Status mapping runs on the Result2 before conversion, so the Resource carries the domain
     * Optional, not the DTO.
     */
    override fun invoke(
        networkResult: Result2<ReusableBagsStatusDto>
    ): Resource<Optional<ReusableBagsStatus>> =
        networkResultToResource(networkResult.map { ReusableBagsStatusMapper(it) })
}
