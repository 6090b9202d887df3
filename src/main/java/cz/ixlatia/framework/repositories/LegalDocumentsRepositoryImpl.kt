/*
 * Keeps legal documents in the local source. Reads are served only from it, while a load fetches
 * documents remotely, converts each result with resultToResource and saves it locally.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.repository.LegalDocumentsRepository
import cz.ixlatia.domain.source.LegalDocumentsLocalSource
import cz.ixlatia.domain.source.LegalDocumentsRemoteSource
import cz.ixlatia.framework.resultToResource

class LegalDocumentsRepositoryImpl(private val remoteSource: LegalDocumentsRemoteSource, private val localSource: LegalDocumentsLocalSource) : LegalDocumentsRepository {

    override val legalDocuments get() = localSource.getDocuments()

    override fun loadDocuments() {
        remoteSource.loadDocuments().map { localSource.saveDocuments(resultToResource(it)) }.subscribe()
    }
}
