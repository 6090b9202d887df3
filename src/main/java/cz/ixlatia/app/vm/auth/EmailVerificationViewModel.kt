/*
 * Exposes the result of verifying an e-mail code as LiveData of the hashed address. The repository
 * stream is requested once, at construction, and each Resource it emits passes through
 * EmailVerificationHashMapper, which keeps its state but swaps its data for the hash.
 */
package cz.ixlatia.app.vm.auth

import androidx.lifecycle.LiveData
import cz.ixlatia.app.models.verification.EmailVerification
import cz.ixlatia.app.repositories.EmailVerificationRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.Flowable

class EmailVerificationViewModel(
    code: String,
    productByCodeRepository: EmailVerificationRepository
) : BaseViewModel() {

    /**
     * Each emission keeps its kind; a Processing or Error without data yields a null hash.
     */
    val hashedMailState: LiveData<Resource<String?>> =
        @Suppress("UNCHECKED_CAST")
        (productByCodeRepository
            .verifyEmail(code) as Flowable<Resource<*>>)
            .let { source ->
                cz.ixlatia.common.fromPublisher(source.map { EmailVerificationHashMapper(it) })
            }

    private object EmailVerificationHashMapper : (Resource<*>) -> Resource<String?> {

        override fun invoke(it: Resource<*>): Resource<String?> {
            val hash = it.data?.let { data -> (data as EmailVerification).hashedMail }
            // Error keeps its source, message and type, so only the payload changes.
            return when (it) {
                is Resource.Success -> Resource.Success(hash)
                is Resource.Processing -> Resource.Processing(hash)
                is Resource.Error -> with(it) { Resource.Error(source, message, hash, type) }
            }
        }
    }
}
