package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.dto.request.validation.PasswordStrengthRequestDto
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.app.repositories.SearchRepository2
import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.flowable.c0_2
import io.reactivex.internal.operators.flowable.c_2
import io.reactivex.internal.operators.flowable.w_2
import io.reactivex.internal.operators.single.k_2

class PasswordStrengthRepositoryImpl(
    private val api: IxlatiaService,
) : SearchRepository2 {

    override fun search(password: String): c_2<Resource<PasswordStrength?>> {
        // The password goes in the request body to API version v1. Each call builds a new request.
        val response = k_2(api.api.passwordStrength("v1", PasswordStrengthRequestDto(password)), api::extractData)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .k()
        // Results go through PasswordStrengthResourceMapper, and ThrowableToErrorResourceMapper
        // supplies the Error for thrown failures.
        return androidx.compose.animation.o0_2.d(
            null, 1, null,
            c0_2(w_2(response, PasswordStrengthResourceMapper), ThrowableToErrorResourceMapper)
        )
    }
}
