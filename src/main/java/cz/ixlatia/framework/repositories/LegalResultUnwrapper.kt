/*
 * Function object that turns a legal-document list result into a resource by delegating to
 * resultToResource, for use wherever a mapper function is expected.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.others.LegalDocument
import cz.ixlatia.framework.resultToResource

class LegalResultUnwrapper : (Result<List<LegalDocument>>) -> Resource<List<LegalDocument>> {

    override fun invoke(it: Result<List<LegalDocument>>): Resource<List<LegalDocument>> =  resultToResource(it)

}
