/*
 * Maps a voucher NetworkResult to a Resource of Voucher. It keeps the state that
 * networkResultToResource reports and converts the DTO with toVoucher.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.data.toVoucher
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.voucher.VoucherDto
import cz.ixlatia.app.models.voucher.Voucher
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

val VoucherResourceMapper =
    { response: NetworkResult<BaseResponse<VoucherDto?>> ->
        // A response without payload gives defaults, a missing response gives null
        when (val resource = networkResultToResource(response)) {
            is Resource.Success -> {
                // Example: a Success whose BaseResponse holds no voucher becomes
                // Success(Voucher()). A Success with no BaseResponse at all becomes Success(null).
                Resource.Success(resource.data?.let { it.data?.toVoucher() ?: Voucher() })
            }
            is Resource.Error -> {
                // Source, message and type carry over unchanged, and the payload follows the same
                // default rule as Success.
                Resource.Error(
                    source = resource.source,
                    message = resource.message,
                    data = resource.data?.let { it.data?.toVoucher() ?: Voucher() },
                    type = resource.type
                )
            }
            is Resource.Processing -> {
                Resource.Processing(resource.data?.let { it.data?.toVoucher() ?: Voucher() })
            }
        }
    }
