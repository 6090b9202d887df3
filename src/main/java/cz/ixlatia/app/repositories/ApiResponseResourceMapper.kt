/*
 * Maps a NetworkResult's ComplaintDto payload to ComplaintData through a new ComplaintDtoMapper,
 * then converts the mapped result with networkResultToResource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.complaint.ComplaintDto
import cz.ixlatia.framework.networkResultToResource
import kotlin.jvm.internal.Lambda
import network.result.NetworkResult
import cz.ixlatia.app.models.complaint.ComplaintData

object ApiResponseResourceMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as NetworkResult<ComplaintDto>
        return it.map { ComplaintDtoMapper()(it) as ComplaintData }.networkResultToResource()
    }
}
