/*
 * Loads legal documents once as a Single of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.others.LegalDocument
import io.reactivex.Single

interface LegalDocumentsRemoteSource {
    fun loadDocuments(): Single<Result<List<LegalDocument>>>
}
