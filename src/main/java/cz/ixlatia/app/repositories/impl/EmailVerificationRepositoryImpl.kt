/*
 * Verifies an email code against the API and reports the outcome as a Flowable of Resource. The
 * reply is passed through SortingResponseConverter and cast to a NetworkResult.
 * EmailVerificationResourceMapper then turns it into the domain model.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.SortingResponseConverter
import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import network.result.NetworkResult
import cz.ixlatia.app.models.verification.EmailVerification
import cz.ixlatia.app.repositories.EmailVerificationRepository
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import io.reactivex.Single

class EmailVerificationRepositoryImpl(
    private val api: IxlatiaService
) : EmailVerificationRepository {

    override fun verifyEmail(code: String): Flowable<Resource<EmailVerification?>> {
        // The code is sent to API version v3, and the request runs on the IO scheduler.
        @Suppress("UNCHECKED_CAST")
        val response = api.api.verifyEmail("v3", code).map { SortingResponseConverter(api)(it) as NetworkResult<EmailVerificationResponseDto> }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toFlowable()
        // Processing is emitted before the request result. ThrowableToErrorResourceMapperC sits
        // before startWith, so a failed request or mapping ends the stream with one Error item
        // rather than an error signal.
        return response.map<Resource<EmailVerification?>> { EmailVerificationResourceMapper(it) }.onErrorReturn(ThrowableToErrorResourceMapperC).startWith(cz.ixlatia.domain.common.Resource.Processing<EmailVerification?>())
    }
}
