package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.models.verification.EmailVerification
import cz.ixlatia.app.repositories.ProductByCodeRepository
import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.flowable.c0_2
import io.reactivex.internal.operators.flowable.c_2
import io.reactivex.internal.operators.flowable.w_2
import io.reactivex.internal.operators.single.k_2

class EmailVerificationRepositoryImpl(
    private val api: IxlatiaService
) : ProductByCodeRepository {

    override fun observeByCode(code: String): c_2<Resource<EmailVerification?>> {
        // The code is sent to API version v3, and the request runs on api.scheduler.
        val response = k_2(api.api.verifyEmail("v3", code), api::extractData)
            .j(api.scheduler)
            .k()
        // Mapped results and thrown failures both reach the caller as Resource values.
        return c0_2(w_2(response, EmailVerificationResourceMapper), ThrowableToErrorResourceMapperC).startWith(cz.ixlatia.domain.common.Resource.Processing())
    }
}
