/*
 * Holds the latest legal documents resource in a subject with no initial value: subscribers to
 * getDocuments receive nothing until saveDocuments first runs, and after that they get the newest
 * value as soon as they subscribe.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.others.LegalDocument
import cz.ixlatia.domain.source.LegalDocumentsLocalSource
import io.reactivex.subjects.BehaviorSubject

class LegalDocumentsCache : LegalDocumentsLocalSource {

    val documentsSubject: BehaviorSubject<Resource<List<LegalDocument>>> = BehaviorSubject.create()

    override fun getDocuments() = documentsSubject

    override fun saveDocuments(documents: Resource<List<LegalDocument>>) {
        documentsSubject.onNext(documents)
    }

}
