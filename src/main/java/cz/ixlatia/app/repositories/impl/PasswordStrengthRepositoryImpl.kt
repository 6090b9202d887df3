package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.dto.request.validation.PasswordStrengthRequestDto
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.app.repositories.SearchRepository2
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import io.reactivex.Single

class PasswordStrengthRepositoryImpl(
    private val api: IxlatiaService,
) : SearchRepository2 {

    override fun search(password: String): Flowable<Resource<PasswordStrength?>> {
        // The password goes in the request body to API version v1. Each call builds a new request.
        val response = (api.api.checkPasswordStrength("v1", PasswordStrengthRequestDto(password))).map(api::extractData)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .k()
        // Results go through PasswordStrengthResourceMapper, and ThrowableToErrorResourceMapper
        // supplies the Error for thrown failures.
        return response.map(PasswordStrengthResourceMapper).onErrorReturn(ThrowableToErrorResourceMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())
    }
}
