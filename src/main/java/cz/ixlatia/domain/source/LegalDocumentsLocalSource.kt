/*
 * Saves a Resource of legal documents and reads one back through an Observable, keeping the
 * Resource wrapper.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.others.LegalDocument
import io.reactivex.Observable

interface LegalDocumentsLocalSource {
    fun saveDocuments(documents: Resource<List<LegalDocument>>)
    fun getDocuments(): Observable<Resource<List<LegalDocument>>>
}
