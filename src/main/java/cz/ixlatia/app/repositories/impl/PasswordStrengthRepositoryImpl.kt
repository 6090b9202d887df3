/*
 * Checks a password's strength on the server and reports the result as a Flowable of Resource. The
 * request goes to API version v1 on the IO scheduler. Its reply passes through
 * SortingResponseConverter, and PasswordStrengthResourceMapper turns it into the model.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.SortingResponseConverter
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.validation.PasswordStrengthDto
import network.result.NetworkResult
import cz.ixlatia.api.dto.request.validation.PasswordStrengthRequestDto
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.app.repositories.PasswordStrengthRepository
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import io.reactivex.Single

class PasswordStrengthRepositoryImpl(
    private val api: IxlatiaService,
) : PasswordStrengthRepository {

    override fun checkPasswordStrength(password: String): Flowable<Resource<PasswordStrength?>> {
        @Suppress("UNCHECKED_CAST")
        val response = (api.api.checkPasswordStrength("v1", PasswordStrengthRequestDto(password))).map { SortingResponseConverter(api)(it) as NetworkResult<BaseResponse<PasswordStrengthDto?>> }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toFlowable()
        // Processing is emitted first. Because onErrorReturn comes before startWith, a failed
        // request ends the stream with a single Error item from ThrowableToErrorResourceMapper
        // rather than an error signal.
        return response.map(PasswordStrengthResourceMapper).onErrorReturn(ThrowableToErrorResourceMapper).startWith(cz.ixlatia.domain.common.Resource.Processing<PasswordStrength?>())
    }
}
