/*
 * Exposes legal documents as an Observable of Resource; loadDocuments takes and returns nothing.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.others.LegalDocument
import io.reactivex.Observable

interface LegalDocumentsRepository {
    val legalDocuments: Observable<Resource<List<LegalDocument>>>
    fun loadDocuments()
}
