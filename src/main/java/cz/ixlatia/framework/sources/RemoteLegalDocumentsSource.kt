/*
 * Loads the list of legal documents from the user API's "v1" endpoint as a Single. The raw reply
 * goes through LegalDocumentsApiResponseMapper bound to the API, then through a private mapper
 * into a Result of domain documents. No onErrorReturn is attached, so a failing request or map
 * reaches the subscriber as a Single error rather than as a Result.Failure.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.LegalDocumentsApiResponseMapper
import cz.ixlatia.api.UserApi
import cz.ixlatia.api.dto.response.legal.LegalDocumentDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.others.LegalDocument
import cz.ixlatia.domain.source.LegalDocumentsRemoteSource
import cz.ixlatia.framework.toResult
import io.reactivex.Single
import javax.inject.Inject
import network.result.NetworkResult

internal class RemoteLegalDocumentsSource @Inject constructor(
    private val api: UserApi
) : LegalDocumentsRemoteSource {

    override fun loadDocuments(): Single<Result<List<LegalDocument>>> {
        // subscribeOn(api.scheduler) sets where the request is subscribed, and the map steps run
        // on whichever thread delivers the reply.
        return api.dataSource.getLegalDocuments("v1")
            .map(LegalDocumentsApiResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .map(LegalDocumentsResponseMapper)
    }

    /**
     * Processing is rebuilt empty, and null content stays null for both Success and Failure rather
     * than becoming an empty list.
     */
    private object LegalDocumentsResponseMapper :
        (NetworkResult<*>) -> Result<List<LegalDocument>> {
        override fun invoke(response: NetworkResult<*>): Result<List<LegalDocument>> {
            // Each DTO label becomes the document label, and the url is copied unchanged. The list
            // order is kept, and an empty list stays empty. A Failure keeps any documents it
            // carried.
            return when (val result = (response as NetworkResult<List<LegalDocumentDto>>).toResult()) {
                is Result.Processing -> Result.Processing()
                is Result.Success -> Result.Success(
                    content = result.content?.map {
                        (LegalDocument(label = it.label, url = it.url))
                    },
                    source = result.source
                )
                is Result.Failure -> Result.Failure(
                    reason = result.reason,
                    message = result.message,
                    content = result.content?.map {
                        (LegalDocument(label = it.label, url = it.url))
                    },
                )
            }
        }
    }
}
