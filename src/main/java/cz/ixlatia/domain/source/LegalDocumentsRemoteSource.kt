package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.others.LegalDocument
import `is`.s_2

interface LegalDocumentsRemoteSource {
    /**
     * Returns Result, whereas the local source stores Resource.
     */
    fun loadDocuments(): s_2<Result<List<LegalDocument>>>
}
