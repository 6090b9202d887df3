package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.others.LegalDocument
import `is`.m_2

interface LegalDocumentsRepository {
    /**
     * loadDocuments returns Unit, so documents reach callers only through this property.
     */
    val legalDocuments: m_2<Resource<MutableList<LegalDocument?>?>?>?
    fun loadDocuments()
}
